/*
 * Plain holder of the signed-in account, returned by ServiceXQ as its login user. ActivityHomeH5
 * reads id and token from it to reload the details.
 */
package com.live.shuoqiudi.entity;

/**
 * The logged-in user. code, msg and token are copied in from RespUserInfo; im_account and im_pwd
 * come from the JPush IM account request.
 */
public class UserInfoEntry extends BaseVo {

    public String code;
    public String msg;
    public String token;
    public int id;
    public String nickname;
    public String mobile;
    public String head;     // 头像 url
    public int level;
    public String im_account;
    public String im_pwd;

    @Override
    public String toString() {
        // Leaves out token and im_pwd, so logging the object prints neither of them.
        return "UserInfoEntry{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", id=" + id +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", head='" + head + '\'' +
                ", level=" + level +
                ", im_account='" + im_account + '\'' +
                '}';
    }
}
