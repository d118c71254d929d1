/*
 * Getter-only answer holding the status code and the room id, both as strings.
 */
package com.live.shuoqiudi.entity;

/**
 * A match's chat room (words/wangyi/match/chatroom).
 */
public class EntryRoomID extends BaseVo {
    private String code;
    private String roomid;

    public String getCode() {
        return code;
    }

    public String getRoomid() {
        return roomid;
    }
}
