/*
 * Carries msg, code and data as public strings on top of BaseVo; data stays raw text, and toString
 * quotes all three.
 */
package com.live.shuoqiudi.entity;

public class ChatResp extends BaseVo {

    public String msg;
    public String code;
    public String data;

    @Override
    public String toString() {
        return "ChatResp{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
