// Stand-in for the NetEase NIM SDK (not served): a chat-room message, as this client built it (ChatRoomMessageBuilder)
// or as the local chat server delivered it (received or pulled from the room's history).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;

/**
 * A class with a public constructor here; the SDK declares ChatRoomMessage as an interface.
 */
public class ChatRoomMessage {
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private final String fromAccount;
    private final MsgDirectionEnum direct;
    private final long serverId;
    private final ChatRoomMessageExtension chatRoomMessageExtension;
    private Map<String, Object> remoteExtension;

    /**
     * Made by ChatRoomMessageBuilder (serverId 0, no extension) and by the local chat server, which gives a delivered
     * message the id it stored it under and the sender's nick in its extension.
     */
    public ChatRoomMessage(String sessionId, MsgTypeEnum msgType, String content, MsgAttachment attachment,
                           String fromAccount, MsgDirectionEnum direct, long serverId,
                           ChatRoomMessageExtension chatRoomMessageExtension) {
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.fromAccount = fromAccount;
        this.direct = direct;
        this.serverId = serverId;
        this.chatRoomMessageExtension = chatRoomMessageExtension;
    }

    /** The room id. */
    public String getSessionId() {
        return sessionId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** The sender's nick in the room, or null for a message that this client built. */
    public String getFromNick() {
        return chatRoomMessageExtension == null ? null : chatRoomMessageExtension.getSenderNick();
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public long getServerId() {
        return serverId;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public String toString() {
        return "ChatRoomMessage{room=" + sessionId + ", from=" + fromAccount + ", type=" + msgType + ", content="
                + content + "}";
    }
}
