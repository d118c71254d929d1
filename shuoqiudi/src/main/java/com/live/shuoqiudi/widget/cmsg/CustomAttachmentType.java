package com.live.shuoqiudi.widget.cmsg;

//  只做少量类型嘛啊，具体信息保存在JSONObject中
//  自定义 IM消息类型
public interface CustomAttachmentType {

    /**
     * Must be unique across types, since CustomAttachParser dispatches on it.
     */
    int VIDEO_ADV = 1;
}
