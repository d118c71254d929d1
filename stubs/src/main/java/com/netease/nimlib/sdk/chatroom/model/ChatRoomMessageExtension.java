// Stand-in for the NetEase NIM SDK (not served): what the local chat server tells of a delivered message's sender.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMessageExtension {
    private final String senderNick;

    public ChatRoomMessageExtension(String senderNick) {
        this.senderNick = senderNick;
    }

    /** The nick that the sender entered the room with (EnterChatRoomData.setNick). */
    public String getSenderNick() {
        return senderNick;
    }

    /** The sender's member extension: the app enters rooms without one, so there is none. */
    public Map<String, Object> getSenderExtension() {
        return null;
    }
}
