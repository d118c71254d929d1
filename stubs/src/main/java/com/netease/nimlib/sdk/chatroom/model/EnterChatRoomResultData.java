// Stand-in for the NetEase NIM SDK (not served): the answer of the local chat server to entering a room.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
}
