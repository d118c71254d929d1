// Stand-in for the NetEase NIM SDK (not served): the event of being put out of a room, which the app observes; the
// local chat server puts no member out, so none is made.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {
    /**
     * Empty here; the SDK's enum names the reasons for a kick-out.
     */
    public enum ChatRoomKickOutReason {
    }

    private ChatRoomKickOutReason reason;

    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
