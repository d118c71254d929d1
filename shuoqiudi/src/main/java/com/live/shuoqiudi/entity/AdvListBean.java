/*
 * Only the nested DataBean carries fields; the outer class adds nothing to BaseVo.
 */
package com.live.shuoqiudi.entity;

/**
 * An ad list; DataBean is one ad, as the chat room's ad message (widget/cmsg BottomAdvMsgAttachment) carries it.
 */
public class AdvListBean extends BaseVo {

    /**
     * Public fields a deserializer fills directly; every value, ids and time included, is kept as
     * text.
     */
    public static class DataBean extends BaseVo {
        public String id;
        public String title;
        public String content;
        public String img_qr;
        public String pid;
        public String address_h5;
        public String address_pc;
        public String address_android;
        public String updateTime;
    }
}
