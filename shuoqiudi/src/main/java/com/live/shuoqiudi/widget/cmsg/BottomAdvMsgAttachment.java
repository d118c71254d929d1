/*
 * Carries one advertisement as a custom IM message attachment of type VIDEO_ADV. parseData copies
 * the fields of the nested "value" object into item, including address_android. packData wraps
 * item under that same "value" key, and CustomAttachment then wraps the result again together with
 * the type.
 */
package com.live.shuoqiudi.widget.cmsg;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.entity.AdvListBean;

public class BottomAdvMsgAttachment extends CustomAttachment {
    public AdvListBean.DataBean item;

    public BottomAdvMsgAttachment(AdvListBean.DataBean item) {
        super(CustomAttachmentType.VIDEO_ADV);
        this.item = item;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The parser passes in a filled bean, so a new one is created only when the attachment was
        // built with null.
        if (item == null) {
            item = new AdvListBean.DataBean();
        }

        JSONObject value = data.getJSONObject("value");//广告内容 键值对
        item.id = value.getString("id");
        item.address_h5 = value.getString("address_h5");
        item.content = value.getString("content");
        item.img_qr = value.getString("img_qr");
        item.title = value.getString("title");
        item.pid = value.getString("pid");
        item.address_pc = value.getString("address_pc");
        item.updateTime = value.getString("updateTime");
        item.address_android = value.getString("address_android");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("value", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
