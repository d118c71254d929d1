/*
 * Carries a user reply: msg, code, uid, a UserInfoEntry and a token.
 */
package com.live.shuoqiudi.entity;

public class RespUserInfo extends BaseVo{

    public String msg;
    public String code;
    public int uid;
    public UserInfoEntry userinfo;
    public String token;
}
