// Stand-in for the NetEase NIM SDK (not served): builds a message of this client (the account logged in to the local
// chat server) for a room.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return create(roomId, MsgTypeEnum.text, text, null);
    }

    /** A message carrying the app's own attachment (such as the ad of widget/cmsg). */
    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return create(roomId, MsgTypeEnum.custom, null, attachment);
    }

    private static ChatRoomMessage create(String roomId, MsgTypeEnum type, String content, MsgAttachment attachment) {
        return new ChatRoomMessage(roomId, type, content, attachment, NimLocalServer.account(), MsgDirectionEnum.Out,
                System.currentTimeMillis(), 0, null);
    }
}
