package com.live.shuoqiudi.utils;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.entity.RespUserInfo;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.jpush.ExampleUtil;

/**
 * The logged-in user: the one last updated, else the login answer ApiLoader keeps under SPUtils "h5_login_user".
 */
public class ServiceXQ {
    private static final ServiceXQ INSTANCE = new ServiceXQ();

    private UserInfoEntry loginUser;

    public static ServiceXQ get() {
        return INSTANCE;
    }

    public UserInfoEntry getLoginUser() {
        if (loginUser == null) {
            String json = SPUtils.getInstance().getString("h5_login_user", "");
            RespUserInfo resp = ExampleUtil.isEmpty(json) ? null : XQ.fromJson(json, RespUserInfo.class);
            if (resp != null && resp.userinfo != null) {
                loginUser = resp.userinfo;
                loginUser.token = resp.token;
            }
        }
        return loginUser;
    }

    public boolean isLogin() {
        return getLoginUser() != null && !ExampleUtil.isEmpty(getLoginUser().token);
    }

    public void updateLoginUser(UserInfoEntry userInfoEntry) {
        loginUser = userInfoEntry;
    }

    /** Forgets the logged-in user, the kept login answer included. */
    public void logOut() {
        loginUser = null;
        SPUtils.getInstance().remove("h5_login_user", true);
    }
}
