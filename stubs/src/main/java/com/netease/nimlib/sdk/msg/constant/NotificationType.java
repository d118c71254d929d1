// Stand-in for the NetEase NIM SDK (not served): the chat-room events that a notification message tells of (the ones
// that the chat adapter names).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberBlackAdd,
    ChatRoomMemberBlackRemove,
    ChatRoomMemberMuteAdd,
    ChatRoomMemberMuteRemove,
    ChatRoomManagerAdd,
    ChatRoomManagerRemove,
    ChatRoomCommonAdd,
    ChatRoomCommonRemove,
    ChatRoomClose,
    ChatRoomInfoUpdated,
    ChatRoomMemberKicked,
    ChatRoomMemberTempMuteAdd,
    ChatRoomMemberTempMuteRemove,
    ChatRoomMyRoomRoleUpdated,
    ChatRoomQueueChange,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted,
    ChatRoomQueueBatchChange
}
