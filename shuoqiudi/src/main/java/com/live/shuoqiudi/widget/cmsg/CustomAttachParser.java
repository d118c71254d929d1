/*
 * Turns the JSON string stored with an IM custom message back into an attachment object. It reads
 * the integer "type" and the "data" object. For VIDEO_ADV it builds a BottomAdvMsgAttachment from
 * data's top-level fields, then calls fromJson(data) so the attachment overwrites them from
 * data.value. packData produces the reverse shape {"type":t,"data":{...}}.
 */
package com.live.shuoqiudi.widget.cmsg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.entity.AdvListBean;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);  // fastjson 解析
            // A missing type makes getInteger return null and the unboxing throws, so the catch
            // returns null. An exception inside fromJson comes after the assignment, so the partly
            // filled attachment is still returned.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject("data");

            switch (type) {
                case CustomAttachmentType.VIDEO_ADV:
                    AdvListBean.DataBean item_ = new AdvListBean.DataBean();
                    item_.id = data.getString("id");
                    item_.address_h5 = data.getString("address_h5");
                    item_.content = data.getString("content");
                    item_.img_qr = data.getString("img_qr");
                    item_.title = data.getString("title");
                    item_.pid = data.getString("pid");
                    item_.address_pc = data.getString("address_pc");
                    item_.updateTime = data.getString("updateTime");
                    attachment = new BottomAdvMsgAttachment(item_);
                    break;

                // Any other type leaves attachment null, which parse then returns.
                default:
                    break;
            }

            if (attachment != null) {
                attachment.fromJson(data);
            }

        } catch (Exception e) {

        }

        return attachment;
    }

    public static String packData(int type, JSONObject data) {  // fastjson 组装
        JSONObject object = new JSONObject();
        object.put("type", type);

        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }
}
