/*
 * Base reply shape with msg, code, token and an untyped data field; subclasses such as
 * RespMatchChatRoomId add their own fields.
 */
package com.live.shuoqiudi.entity;

//返回json1
public class RespBase extends BaseVo {
    public String msg;
    public String code;
    public String token;
    /**
     * Declared as Object, so callers must cast or convert it before use.
     */
    public Object data;

    @Override
    public String toString() {
        return "RespBase{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", token='" + token + '\'' +
                ", data=" + data +
                '}';
    }
}
