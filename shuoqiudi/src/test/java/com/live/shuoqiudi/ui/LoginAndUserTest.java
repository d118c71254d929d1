/*
 * Runs the login screens, user settings and the "my" page in Robolectric against the stub server's
 * accounts, with every test starting logged out. Password login first checks the account
 * (btn_submit), after which btn_login appears; a new account, or one without a password, needs the
 * password typed twice. SMS login reads the code the stub recorded for the phone. Success ends
 * with the screen finishing and ServiceXQ holding the user, also cached as JSON under
 * "h5_login_user"; failures leave the screen open with a toast.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.entity.RespUserInfo;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPhone;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.activity.ActivityUserSetting;
import com.live.shuoqiudi.ui.activity.MyActivity;
import com.live.shuoqiudi.ui.my.MyJavascriptInterface;
import com.live.shuoqiudi.ui.my.TaskCenterActivity;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.stub.sports.SportsStubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in by password and by SMS code, the user settings' nickname and logout, against the stub server's
 * accounts (a phone in China, so the login's default country code is 86).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LoginAndUserTest {

    @Before
    public void useStubServer() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
        // Clears any stored login so no test depends on one that ran before it.
        ServiceXQ.get().logOut();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static List<String> toast() {
        // The utilcode toast shows its text in a view of its own, so the text is read from that
        // view.
        return texts(ShadowToast.getLatestToast().getView());
    }

    /** The password screen's account check, up to the password step. */
    private static void checkAccount(Activity login, String account) throws InterruptedException {
        type(login, R.id.et_phone, account);
        login.findViewById(R.id.btn_submit).performClick();
        // The account check is a server round trip; btn_login becomes visible only once it has
        // answered.
        waitFor(() -> login.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE);
    }

    /** Logs in on the password screen (a new account is registered with the password). */
    private static void loginByPwd(String account, String password) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its views are ready for
        // input.
        try (ActivityController<ActivityLoginByPwd> controller = Robolectric.buildActivity(ActivityLoginByPwd.class).setup()) {
            Activity login = controller.get();
            checkAccount(login, account);
            type(login, R.id.et_pwd, password);
            type(login, R.id.et_config_pwd, password);
            login.findViewById(R.id.btn_login).performClick();
            // Only a successful login finishes the screen, so this returns once the user is
            // stored.
            waitFor(login::isFinishing);
        }
    }

    @Test
    public void passwordLoginStoresTheUserAndToken() throws Exception {
        loginByPwd("13800138000", "qiumi123");
        assertTrue(ServiceXQ.get().isLogin());
        assertEquals(10001, ServiceXQ.get().getLoginUser().id);
        // The cached JSON holds the user inside userinfo next to the token, which must match the
        // live one.
        RespUserInfo cached = XQ.fromJson(SPUtils.getInstance().getString("h5_login_user"), RespUserInfo.class);
        assertEquals(10001, cached.userinfo.id);
        assertEquals(ServiceXQ.get().getLoginUser().token, cached.token);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        try (ActivityController<ActivityLoginByPwd> controller = Robolectric.buildActivity(ActivityLoginByPwd.class).setup()) {
            Activity login = controller.get();
            checkAccount(login, "13800138000");
            // An account that has a password gets no confirm field; compare the check below for an
            // account without one.
            assertEquals(View.GONE, login.findViewById(R.id.ll_config_pwd).getVisibility());
            type(login, R.id.et_pwd, "wrong");
            login.findViewById(R.id.btn_login).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(List.of("密码错误"), toast());
            assertFalse(login.isFinishing());
            assertFalse(ServiceXQ.get().isLogin());
        }
    }

    @Test
    public void failedLoginsCloseTheLoadingDialog() throws Exception {
        try (ActivityController<ActivityLoginByPwd> controller = Robolectric.buildActivity(ActivityLoginByPwd.class).setup()) {
            Activity login = controller.get();
            checkAccount(login, "13800138000");
            // Switched after the account check, so only the login request fails.
            SportsApp.useServer(SportsApp.serverUrl() + "gone/");
            type(login, R.id.et_pwd, "qiumi123");
            login.findViewById(R.id.btn_login).performClick();
            // Checked right after the click, before the reply is handled, so the loading dialog is
            // seen open and then closed by the failure.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
        }
        try (ActivityController<ActivityLoginByPhone> controller = Robolectric.buildActivity(ActivityLoginByPhone.class).setup()) {
            Activity login = controller.get();
            // Logs in by SMS with a code the stub never issued, so this request fails too.
            type(login, R.id.et_phone, "13900139000");
            type(login, R.id.et_code, "1234");
            login.findViewById(R.id.btn_submit).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
        }
        assertFalse(ServiceXQ.get().isLogin());
    }

    @Test
    public void accountWithoutPasswordShowsItsLevelAndSetsOne() throws Exception {
        try (ActivityController<ActivityLoginByPwd> controller = Robolectric.buildActivity(ActivityLoginByPwd.class).setup()) {
            Activity login = controller.get();
            checkAccount(login, "13900139000");
            assertEquals(View.VISIBLE, login.findViewById(R.id.ll_config_pwd).getVisibility());
            // The label and the icon come from the account's level, 5 here, which uses the icon
            // for levels 4 to 6.
            assertEquals("新晋球迷Lv.5", ((TextView) login.findViewById(R.id.tv_level)).getText().toString());
            assertEquals(R.mipmap.icon_level4_6, shadowOf(((android.widget.ImageView) login.findViewById(R.id.iv_account_lv))
                    .getDrawable()).getCreatedFromResId());
            // the two passwords differ: nothing is sent
            type(login, R.id.et_pwd, "abc");
            type(login, R.id.et_config_pwd, "abd");
            login.findViewById(R.id.btn_login).performClick();
            // No wait: the mismatch is found on the screen and the toast is already there after
            // the click.
            assertEquals(List.of("两次输入的密码不一致"), toast());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void smsLoginWithTheIssuedCode() throws Exception {
        try (ActivityController<ActivityLoginByPhone> controller = Robolectric.buildActivity(ActivityLoginByPhone.class).setup()) {
            Activity login = controller.get();
            // The default country code follows the zh-rCN qualifier of this class.
            assertEquals("中国+86", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());
            type(login, R.id.et_phone, "13900139000");
            login.findViewById(R.id.tv_code).performClick();
            // The code button is disabled right after the tap, before the request is answered.
            assertFalse(login.findViewById(R.id.tv_code).isEnabled());
            // The stub records the code per country code and phone; the wait ends once it is
            // issued.
            waitFor(() -> SportsStubServer.sentCode(86, "13900139000") != null);
            type(login, R.id.et_code, SportsStubServer.sentCode(86, "13900139000"));
            login.findViewById(R.id.btn_submit).performClick();
            waitFor(login::isFinishing);
        }
        assertTrue(ServiceXQ.get().isLogin());
        assertEquals(10002, ServiceXQ.get().getLoginUser().id);
        // After a successful login the stub no longer holds the code, so it is used at most once.
        assertNull(SportsStubServer.sentCode(86, "13900139000"));
    }

    @Test
    public void invalidPhoneNumberIsRefused() throws Exception {
        try (ActivityController<ActivityLoginByPhone> controller = Robolectric.buildActivity(ActivityLoginByPhone.class).setup()) {
            Activity login = controller.get();
            // Only seven digits, so both buttons refuse it without a request.
            type(login, R.id.et_phone, "1380013");
            login.findViewById(R.id.tv_code).performClick();
            assertEquals(List.of("请输入正确的电话号码"), toast());
            assertTrue(login.findViewById(R.id.tv_code).isEnabled());
            // Cleared so the next assertion reads the toast from the submit tap, not the one left
            // from the code tap.
            ShadowToast.reset();
            login.findViewById(R.id.btn_submit).performClick();
            assertEquals(List.of("请输入正确的电话号码"), toast());
        }
        // No code was recorded for the short number, so nothing was sent.
        assertNull(SportsStubServer.sentCode(86, "1380013"));
        assertFalse(ServiceXQ.get().isLogin());
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        // Each settings test logs in with its own account and password.
        loginByPwd("13700137001", "pass01");
        try (ActivityController<ActivityUserSetting> controller = Robolectric.buildActivity(ActivityUserSetting.class).setup()) {
            Activity setting = controller.get();
            assertEquals("13700137001", ((TextView) setting.findViewById(R.id.tv_phone)).getText().toString());
            assertEquals(String.valueOf(ServiceXQ.get().getLoginUser().id),
                    ((TextView) setting.findViewById(R.id.tv_userid)).getText().toString());
            setting.findViewById(R.id.btn_logout).performClick();
            waitFor(setting::isFinishing);
        }
        assertFalse(ServiceXQ.get().isLogin());
        // SPUtils gives "" for the removed key, so logout dropped the cached user as well.
        assertEquals("", SPUtils.getInstance().getString("h5_login_user"));
    }

    @Test
    public void editedNicknameIsKept() throws Exception {
        loginByPwd("13700137002", "pass02");
        // A new account's nickname ends with the phone's last four digits, 7002.
        assertEquals("球迷7002", ServiceXQ.get().getLoginUser().nickname);
        try (ActivityController<ActivityUserSetting> controller = Robolectric.buildActivity(ActivityUserSetting.class).setup()) {
            Activity setting = controller.get();
            setting.findViewById(R.id.ll_nick_name).performClick();
            // The nickname editor is a popup window, found as the latest one the application
            // opened.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.edit_nick_name)).setText(" 看球的人 ");
            popup.findViewById(R.id.tv_modify_now).performClick();
            TextView nickname = setting.findViewById(R.id.tv_nick_name);
            // Waits for the trimmed name, which shows the change was accepted and the label
            // updated.
            waitFor(() -> "看球的人".contentEquals(nickname.getText()));
        }
        assertEquals("看球的人", XQ.fromJson(SPUtils.getInstance().getString("h5_login_user"), RespUserInfo.class).userinfo.nickname);
        // the server kept it: the next login brings it back
        ServiceXQ.get().logOut();
        loginByPwd("13700137002", "pass02");
        assertEquals("看球的人", ServiceXQ.get().getLoginUser().nickname);
    }

    @Test
    public void myPageShowsTheUsersPageWithTheirCookie() throws Exception {
        loginByPwd("13800138000", "qiumi123");
        try (ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup()) {
            MyActivity my = controller.get();
            // The page URL is the stub server's user/info path.
            String url = SportsApp.serverUrl() + "user/info";
            WebView web = my.findViewById(R.id.web_view);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // The page gets a MyJavascriptInterface under the name "injectedObject".
            assertTrue(shadowOf(web).getJavascriptInterface("injectedObject") instanceof MyJavascriptInterface);
            // The cookie holds the same JSON as the cached login, so the page sees the logged-in
            // user.
            assertTrue(CookieManager.getInstance().getCookie(url)
                    .contains("userinfo=" + SPUtils.getInstance().getString("h5_login_user")));
            my.findViewById(R.id.btn_task).performClick();
            assertEquals(TaskCenterActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
