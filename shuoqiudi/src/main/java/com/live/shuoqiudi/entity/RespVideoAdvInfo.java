/*
 * Holds a status code, message, token, uid and one advert data block.
 */
package com.live.shuoqiudi.entity;

public class RespVideoAdvInfo extends BaseVo {

    public String code;
    public String msg;
    public AdvDataBean data;
    public String token;
    public int uid;

    public static class AdvDataBean {
        /**
         * Starts at 1 for each new instance until overwritten.
         */
        public int pos = 1;
        public String tips_head;
        public String tips_foot;
        public String codeUrlNew;
    }
}
