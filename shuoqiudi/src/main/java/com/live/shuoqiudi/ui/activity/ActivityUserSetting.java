/*
 * Shows the signed-in user's settings screen, where the user can change the nickname or log out.
 * initView fills the head image, phone, id and nickname from ServiceXQ's login user and wires the
 * row and button listeners. Tapping the nickname row calls changeIcon, which builds a bottom popup
 * once and reuses it, and then lightoff dims the window; each way the popup closes goes through
 * lighton to restore full brightness. After a successful rename the cached user is updated and
 * EventLoginSuccess(true) is posted on RxBus; after a logout the session is cleared and
 * EventLoginSuccess(false) is posted.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

//设置
public class ActivityUserSetting extends ActivityBase {
    /**
     * Unlike the other views this is kept as a field, because the rename callback rewrites its
     * text and changeIcon anchors the popup to it.
     */
    private TextView tv_nick_name;

    /**
     * Takes no extras: everything shown is read from ServiceXQ when the screen is built.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityUserSetting.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        RxBus.get().register(this);
        initView();
    }

    private void initView() {
        LinearLayout ll_user_head = findViewById(R.id.ll_user_head);        //用户头像
        LinearLayout ll_phone_num = findViewById(R.id.ll_phone_num);        //手机号码
        LinearLayout ll_weichat_name = findViewById(R.id.ll_weichat_name);  //微信名称
        LinearLayout ll_user_id = findViewById(R.id.ll_userid);              //user id
        LinearLayout ll_nick_name = findViewById(R.id.ll_nick_name);        //修改昵称
        LinearLayout ll_business = findViewById(R.id.ll_business);      //商务合作

        ImageView iv_user_head = findViewById(R.id.iv_head);                     //用户头像
        TextView tv_phone_num = findViewById(R.id.tv_phone);                     //手机号码
        TextView tv_wechat_name = findViewById(R.id.tv_wechat_name);             //微信名称
        TextView tv_user_id = findViewById(R.id.tv_userid);                               //user id
        tv_nick_name = findViewById(R.id.tv_nick_name);                           //昵称
        Button btn_logout = findViewById(R.id.btn_logout);
        // With nobody signed in the login user is null and every label keeps its layout default.
        // Each line below calls getLoginUser again rather than holding one reference.
        if (ServiceXQ.get().getLoginUser() != null) {
            Timber.d("ServiceXQ.get().getLoginUser()=" + ServiceXQ.get().getLoginUser().toString());
            // The image is loaded only for a non-empty head URL, so the layout's own image stays
            // otherwise.
            if (!ExampleUtil.isEmpty(ServiceXQ.get().getLoginUser().head)) {
                Glide.with(this).load(ServiceXQ.get().getLoginUser().head).into(iv_user_head);
            }
            tv_phone_num.setText(ServiceXQ.get().getLoginUser().mobile);
            // Concatenation turns the id into text, so setText shows it as characters rather than
            // reading a number as a resource id.
            tv_user_id.setText(ServiceXQ.get().getLoginUser().id + "");
            tv_nick_name.setText(ServiceXQ.get().getLoginUser().nickname);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_phone_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_weichat_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_user_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown first and the window is dimmed after it; when the popup was
                // already open, changeIcon's dismiss restores brightness before this dims again.
                changeIcon();
                lightoff();
            }
        });

        ll_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to the QQ chat intent, which toasts instead of crashing when QQ cannot
                // open it.
                joinQQ();
            }
        });
//退出登陆
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-in user is required here, because getLoginUser is dereferenced without
                // a null check to send the id and token.
                ApiLoader.logOut(ServiceXQ.get().getLoginUser().id, ServiceXQ.get().getLoginUser().token)
                        .subscribe(new Consumer<RespBase>() {
                            @Override
                            public void accept(RespBase bean) throws Throwable {
                                Timber.e("退出登录成功 bean=" + bean.toString());
                                // Codes "0" and "1" both clear the local session, post
                                // EventLoginSuccess(false) and close the screen, and "1" also
                                // shows the server message. Any other code only shows the message,
                                // and the user stays signed in.
                                if (bean.code.equals("0")) {
                                    ServiceXQ.get().logOut();
                                    RxBus.get().post(new EventLoginSuccess(false));
                                    finish();
                                } else if ("1".equals(bean.code)) {
                                    XQ.toast(bean.msg);
                                    Timber.e("退出登录成功");
                                    ServiceXQ.get().logOut();
                                    RxBus.get().post(new EventLoginSuccess(false));
                                    finish();
                                } else {
                                    XQ.toast(bean.msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // Failures are only logged, so the session and the screen both
                                // stay as they were.
                                Timber.e(throwable, "请求失败");
                            }
                        });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 点击昵称弹出popwindow
     */
    private PopupWindow popupWindow;
    /**
     * The popup, its inflated view and its animation are created on the first call to changeIcon
     * and reused on every later tap.
     */
    private TranslateAnimation animation;
    private View popupView;

    /**
     * Builds the popup on the first call, then shows it at the bottom of the window and plays the
     * slide-up animation. A popup that is already showing is dismissed first and then shown again.
     */
    private void changeIcon() {
        if (popupWindow == null) {
            //popview即popupWindow的布局
            popupView = View.inflate(this, R.layout.item_change_icon, null);
            // MATCH_PARENT in both directions makes the popup cover the whole window, and the
            // space_view area is wired below as a tap-to-close zone.
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            //窗口消失时恢复背景亮度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, including outside touches and the back key, which
                    // the focusable popup handles itself.
                    lighton();
                }
            });
            //设置popupWindow为透明
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置popwindow弹出窗体可点击
            popupWindow.setFocusable(true);
            //点击popwindow外让其消失
            popupWindow.setOutsideTouchable(true);
            //底部弹出动画
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            // The translation starts at 1.0 times the parent height below the popup's place and
            // ends at 0, so the popup rises from the bottom edge. AccelerateInterpolator starts it
            // slowly and speeds it up over the 200 ms.
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            popupView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss already triggers lighton through the dismiss listener, so the second
                    // call only sets alpha to 1.0 again.
                    popupWindow.dismiss();
                    lighton();
                }
            });
            popupView.findViewById(R.id.space_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    lighton();
                }
            });
            //修改昵称
            EditText edit_nick_name = popupView.findViewById(R.id.edit_nick_name);
            // The input is trimmed and sent only when it is non-empty, using the signed-in user's
            // id and token.
            popupView.findViewById(R.id.tv_modify_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edit_nick_name.getText().toString().trim().length() > 0) {
                        ApiLoader.setNickName(ServiceXQ.get().getLoginUser().id, ServiceXQ.get().getLoginUser().token, 1, edit_nick_name.getText().toString().trim())
                                .subscribe(new Consumer<RespBase>() {
                                    @Override
                                    public void accept(RespBase bean) throws Throwable {
                                        // On code "0" the label, the cached login user and its
                                        // stored copy all get the trimmed text, and then
                                        // EventLoginSuccess(true) is posted.
                                        if (bean.code.equals("0")) {
                                            tv_nick_name.setText(edit_nick_name.getText().toString().trim());
                                            ToastUtils.showShort("修改成功");

                                            UserInfoEntry loginUser = ServiceXQ.get().getLoginUser();
                                            loginUser.nickname = edit_nick_name.getText().toString().trim();
                                            ServiceXQ.get().updateLoginUser(loginUser);
                                            RxBus.get().post(new EventLoginSuccess(true));
                                        } else if ("1".equals(bean.code)) {
                                            XQ.toast(bean.msg);
                                            Timber.e("退出登录成功");
                                            ServiceXQ.get().logOut();
                                            RxBus.get().post(new EventLoginSuccess(false));
                                            finish();
                                        } else if (!ExampleUtil.isEmpty(bean.msg)) {
                                            ToastUtils.showShort(bean.msg);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        Timber.e(throwable, "请求失败");
                                    }
                                });
                    } else {
                        ToastUtils.showShort("请先输入昵称");
                    }
                    // The popup closes whether or not a request went out, so it is already gone
                    // when the server reply arrives, and an empty nickname closes it after the
                    // hint toast.
                    popupWindow.dismiss();
                    lighton();
                }
            });
        }
        // A visible popup is closed before showAtLocation runs again, and the dismiss listener
        // restores brightness on the way.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // tv_nick_name only supplies the window token; BOTTOM | CENTER_HORIZONTAL with zero
        // offsets pins the popup to the bottom centre.
        popupWindow.showAtLocation(tv_nick_name,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The animation is started on every show because popupView is reused between taps.
        popupView.startAnimation(animation);
    }

    /**
     * 代码背景变为暗灰色
     */
    private void lightoff() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha 0.3 makes the whole activity window 30% opaque while the popup is up, and lighton
        // puts it back to 1.0.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
    }

    /**
     * 代码背景变为正常色
     */
    private void lighton() {
        // The current attributes are read and written back so that only alpha changes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    /**
     * 呼起手Q会话（商务合作）
     */
    public void joinQQ() {
        try {
            // Opens a chat through the QQ app's URL scheme. When no app handles the scheme,
            // startActivity throws, and the catch shows a toast instead.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
            startActivity(intent);
        } catch (Exception e) {    // 未安装手Q或安装的版本不支持
            e.printStackTrace();
            ToastUtils.showShort("请检查是否安装QQ");
        }
    }

}
