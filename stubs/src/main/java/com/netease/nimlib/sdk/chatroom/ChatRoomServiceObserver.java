// Stand-in for the NetEase NIM SDK (not served): (un)registers observers of the local chat server's rooms: messages
// from other members and this client's state in a room. The server puts no member out, so kick-out observers get nothing.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.List;

public class ChatRoomServiceObserver {
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NimLocalServer.observeMessages(observer, register);
    }

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        NimLocalServer.observeRoomStatus(observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
    }
}
