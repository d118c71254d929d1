/*
 * Getter-only bean holding four strings set by deserialization; there are no setters, so the
 * values stay as parsed.
 */
package com.live.shuoqiudi.entity;

/**
 * The chat (NetEase IM) account made for this device or user (words/wangyi/user/add).
 */
public class EntryCreateNimAccount extends BaseVo {
    private String accid;
    private String nickname;
    private String token;
    private String uid;

    public String getAccid() {
        return accid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
