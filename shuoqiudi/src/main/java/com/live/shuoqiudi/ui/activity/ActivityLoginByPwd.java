/*
 * Runs a two-step password login. The account-check button calls checkAccount, and its answer
 * decides which of three sections to show: the password row, the confirm row or the level row. The
 * second button then reads whether the confirm row is visible to choose between login() and
 * register(). Both send loginByPwd and handle the result the same way: code "0" stores the user
 * through ServiceXQ, posts EventLoginSuccess(true) on RxBus and closes the page. Code "1" logs
 * out, posts false and closes. Any other code only shows the server message.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CheckAccountBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * 密码登录 页面
 */
public class ActivityLoginByPwd extends ActivityBase {
    /**
     * Password login screen that works in two steps. First the account is checked, then the same
     * page turns into a login, first-password or registration form, depending on the server's
     * answer.
     */
    private EditText etPhone, etPwd, et_config_pwd;
    /**
     * btnSubmit runs the account check and btn_login runs the second step; the handlers swap their
     * visibility so only one of them is shown at a time.
     */
    private Button btnSubmit, btn_login;
    private TextView tv_right, tv_no_register_hint, tv_level;
    private ImageView titlebar_back, iv_account_lv;
    /**
     * The visibility of ll_config_pwd is the switch that btn_login reads, so any change to which
     * sections a check result shows also changes which request is sent.
     */
    private LinearLayout ll_config_pwd, ll_input_pwd, ll_old__lv;
    /**
     * Set from getIsReg() only when a check returns code "0"; a failed check keeps the value from
     * the previous successful one.
     */
    private boolean isRegister;

    /**
     * Needs no Context argument because it starts from the current activity, so it relies on
     * AppManagerXQ returning a non-null activity.
     */
    public static void launch() {
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, ActivityLoginByPwd.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView(), because each findViewById there searches this
        // content view.
        setContentView(R.layout.activity_loginbypwd);
        initView();
        ((TextView) findViewById(R.id.titlebar_title)).setText("登录");
        ViewTool.setTextView4AgreeTips((TextView) findViewById(R.id.agree_tips));
        // These lookups belong to the same layout as those in initView(); titlebar_back is
        // assigned in both places from the same id.
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btn_login = (Button) findViewById(R.id.btn_login);
        titlebar_back = (ImageView) findViewById(R.id.titlebar_back);
        tv_right = findViewById(R.id.tv_right);
        titlebar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown only after a check; it returns the page to the account-check step and hides every
        // password section.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_right.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                btn_login.setVisibility(View.GONE);
                ll_config_pwd.setVisibility(View.GONE);
                ll_input_pwd.setVisibility(View.GONE);
                ll_old__lv.setVisibility(View.GONE);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the account check and the login trim the phone input, but register() does
                // not, so surrounding spaces reach that request.
                ApiLoader.checkAccount(etPhone.getText().toString().trim()).subscribe(new Consumer<CheckAccountBean>() {
                    @Override
                    public void accept(CheckAccountBean checkAccountBean) throws Throwable {
                        // No loading dialog is shown before this request, so this dismiss has
                        // nothing of its own to close.
                        XQ.dismissLoadingDialog();
                        // Only code "0" moves the page to the password step; any other code shows
                        // the server message and leaves the check button in place.
                        if ("0".equals(checkAccountBean.getCode())) {
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText("上一步");
                            btnSubmit.setVisibility(View.GONE);
                            btn_login.setVisibility(View.VISIBLE);
                            //判断是否已注册
                            if (checkAccountBean.getIsReg() == 1) {
                                // The flag is compared with exactly 1, so any other value, such as
                                // 0, takes the unregistered branch below.
                                isRegister = true;
                                //是否设置了密码
                                if (checkAccountBean.getIsSetpwd() == 1) {
                                    //设置了密码
                                    ll_input_pwd.setVisibility(View.VISIBLE);
                                } else {
                                    //未设置密码
                                    ll_config_pwd.setVisibility(View.VISIBLE);
                                    // A registered account without a password also gets the
                                    // confirm row, so btn_login will call register() for it; this
                                    // is the only branch that shows the level row.
                                    ll_input_pwd.setVisibility(View.VISIBLE);
                                    ll_old__lv.setVisibility(View.VISIBLE);
                                    //添加等级图标和等级名称
                                    initLevel("" + checkAccountBean.getLevel());
                                    // The label is the level name followed directly by "Lv." and
                                    // the number, so level 14 ends in "Lv.14" with no space after
                                    // the name.
                                    tv_level.setText(checkAccountBean.getLevelName() + "Lv." + checkAccountBean.getLevel());
                                }
                            } else {
                                isRegister = false;
                                //未注册则显示设置密码和未注册提示
                                ll_config_pwd.setVisibility(View.VISIBLE);
                                // The confirm row is visible here as well, so a new account also
                                // goes through register() and not login().
                                ll_input_pwd.setVisibility(View.VISIBLE);
                                tv_no_register_hint.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The page stays on the check step, so the user can edit the number
                            // and check again.
                            XQ.toast(checkAccountBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        // A failed request is only logged; the user sees no message and the page
                        // does not change.
                        Timber.e(throwable);
                    }
                });
            }
        });
        // The mode is read from the view state, not from isRegister. A visible confirm field means
        // register(), which covers both new accounts and registered accounts that have no password
        // yet.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so "上一步" followed by a new check that shows different rows
                // changes the route without any extra state.
                if (ll_config_pwd.getVisibility() == View.VISIBLE) {
                    register();
                } else {
                    login();
                }
            }
        });
    }

    private void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        ll_config_pwd = findViewById(R.id.ll_config_pwd);
        ll_input_pwd = findViewById(R.id.ll_input_pwd);
        ll_old__lv = findViewById(R.id.ll_old__lv);
        et_config_pwd = findViewById(R.id.et_config_pwd);
        iv_account_lv = findViewById(R.id.iv_account_lv);
        tv_no_register_hint = findViewById(R.id.tv_no_register_hint);
        titlebar_back = findViewById(R.id.titlebar_back);
        tv_level = findViewById(R.id.tv_level);
    }

    private void login() {
        // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // The dialog opens before the request and is closed in both the result and the error
        // consumer, so one of the two paths always closes it.
        XQ.showLoadingDialog();
        ApiLoader.loginByPwd(phone, pwd).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry result) throws Throwable {
                XQ.dismissLoadingDialog();
                // Code "0" is success, code "1" ends in logOut() and an EventLoginSuccess(false)
                // post, and any other code keeps the page open with the server's message.
                if ("0".equals(result.code)) {
                    XQ.toast("登录成功！");
                    ServiceXQ.get().updateLoginUser(result);
                    Timber.d("用户信息UserInfoEntry=" + result.toString());
                    RxBus.get().post(new EventLoginSuccess(true));
                    finish();
                } else if ("1".equals(result.code)) {
                    XQ.toast(result.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.get().logOut();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.toast(result.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Unlike a server error code, a failed request shows no toast, so the user stays
                // on the form with the dialog closed.
                XQ.dismissLoadingDialog();
                Timber.e(throwable);
            }
        });
    }

    /**
     * Both fields must match exactly, with no trimming. An empty pair counts as a match and is
     * sent. The request is the same loginByPwd call as login(), with the confirmed password, so
     * the server decides whether this creates the password or the account.
     */
    private void register() {
        // Neither field is trimmed, so "abc" and "abc " count as a mismatch and the request is not
        // sent.
        String pwd = etPwd.getText().toString();
        String config_pwd = et_config_pwd.getText().toString();
        if (!pwd.equals(config_pwd)) {
            ToastUtils.showLong("两次输入的密码不一致");
            return;
        }
        String phone = etPhone.getText().toString();
        // The loading dialog is requested twice but dismissed only once in the consumer.
        XQ.showLoadingDialog();
        XQ.showLoadingDialog();
        // config_pwd equals pwd after the check above, so sending either one gives the same
        // request.
        ApiLoader.loginByPwd(phone, config_pwd).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry result) throws Throwable {
                XQ.dismissLoadingDialog();
                // The result is handled the same way as in login(), so a change to one handler
                // should be made in both.
                if ("0".equals(result.code)) {
                    XQ.toast("登录成功！");
                    ServiceXQ.get().updateLoginUser(result);
                    Timber.d("用户信息UserInfoEntry=" + result.toString());
                    RxBus.get().post(new EventLoginSuccess(true));
                    finish();
                } else if ("1".equals(result.code)) {
                    XQ.toast(result.msg);
                    Timber.e("退出登录成功");
                    ServiceXQ.get().logOut();
                    RxBus.get().post(new EventLoginSuccess(false));
                    finish();
                } else {
                    XQ.toast(result.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                XQ.dismissLoadingDialog();
                Timber.e(throwable);
            }
        });
    }

    /**
     * Maps levels 1–30 in groups of three to one icon each; for example, level 14 uses
     * icon_level13_15. Any other value, such as "0" or "31", leaves the previous image unchanged.
     */
    private void initLevel(String level) {
        // A switch on a String compares with equals, so only exact strings match; " 1" or "01"
        // fall through to the empty default and leave the image unchanged.
        switch (level) {
            case "1":
            case "2":
            case "3":
                iv_account_lv.setImageResource(R.mipmap.icon_level1_3);
                break;
            case "4":
            case "5":
            case "6":
                iv_account_lv.setImageResource(R.mipmap.icon_level4_6);
                break;
            case "7":
            case "8":
            case "9":
                iv_account_lv.setImageResource(R.mipmap.icon_level7_9);
                break;
            case "10":
            case "11":
            case "12":
                iv_account_lv.setImageResource(R.mipmap.icon_level10_12);
                break;
            case "13":
            case "14":
            case "15":
                iv_account_lv.setImageResource(R.mipmap.icon_level13_15);
                break;
            case "16":
            case "17":
            case "18":
                iv_account_lv.setImageResource(R.mipmap.icon_level16_18);
                break;
            case "19":
            case "20":
            case "21":
                iv_account_lv.setImageResource(R.mipmap.icon_level19_21);
                break;
            case "22":
            case "23":
            case "24":
                iv_account_lv.setImageResource(R.mipmap.icon_level22_24);
                break;
            case "25":
            case "26":
            case "27":
                iv_account_lv.setImageResource(R.mipmap.icon_level25_27);
                break;
            case "28":
            case "29":
            case "30":
                iv_account_lv.setImageResource(R.mipmap.icon_level28_30);
                break;

        }
    }

}
