// Stand-in for the NetEase NIM SDK (not served): builds a message of this client (the account logged in to the local
// chat server) for a room.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.text, text, null, NimLocalServer.account(), MsgDirectionEnum.Out,
                0, null);
    }
}
