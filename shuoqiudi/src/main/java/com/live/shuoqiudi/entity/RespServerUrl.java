/*
 * Carries msg, code and two server addresses, api_url and ws_api_url; toString prints all four.
 */
package com.live.shuoqiudi.entity;

public class RespServerUrl extends BaseVo{

    /**
     * msg : xx
     * code : 1
     * api_url : xx
     * ws_api_url : xx
     */

    public String msg;
    public String code;
    public String api_url;
    /**
     * Kept apart from api_url, so the two addresses can differ and each must be read on its own.
     */
    public String ws_api_url;

    @Override
    public String toString() {
        return "RespServerUrl{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", api_url='" + api_url + '\'' +
                ", ws_api_url='" + ws_api_url + '\'' +
                '}';
    }
}
