/*
 * Base for custom attachments: subclasses supply parseData and packData, and toJson joins the
 * stored type with packData's object through CustomAttachParser.packData, ignoring the send flag.
 */
package com.live.shuoqiudi.widget.cmsg;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type; // 消息类型

    CustomAttachment(int type) {
        this.type = type;
    }

    //  将云信 传入的 附件信息 封装成需要的参数
    public void fromJson(JSONObject data) {
        // A null data object is skipped, so parseData is never called with null.
        if (data != null) {
            parseData(data);
        }
    }

    protected abstract void parseData(JSONObject data);

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract JSONObject packData();
}
