// Stand-in for the NetEase NIM SDK (not served): the attachment of a notification message (a room event and who did
// it). The local chat server keeps it as it is rather than through the custom attachment parser.
package com.netease.nimlib.sdk.chatroom.model;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final String operatorNick;

    public ChatRoomNotificationAttachment(NotificationType type, String operatorNick) {
        this.type = type;
        this.operatorNick = operatorNick;
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
