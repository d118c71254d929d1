// Stand-in for the NetEase NIM SDK (not served): enters and leaves rooms of the local chat server (NimLocalServer),
// sends messages to them and pulls their history.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class ChatRoomService {
    /** Enters at once: there is no link to retry, so retryCount is not used. */
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return NimLocalServer.enter(data);
    }

    public void exitChatRoom(String roomId) {
        NimLocalServer.exit(roomId);
    }

    public int getEnterErrorCode(String roomId) {
        return NimLocalServer.enterErrorCode(roomId);
    }

    /** Sends at once: resend makes no difference to a server in this process. */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return NimLocalServer.send(message);
    }

    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long time, int limit,
                                                                        QueryDirectionEnum direction) {
        return NimLocalServer.history(roomId, time, limit, direction);
    }
}
