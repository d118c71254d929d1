// Stand-in for the NetEase NIM SDK (not served): this client's new state in a room of the local chat server.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

public class ChatRoomStatusChangeData {
    /**
     * Only the status here; the SDK's class also carries the room's id.
     */
    public final StatusCode status;

    public ChatRoomStatusChangeData(StatusCode status) {
        this.status = status;
    }
}
