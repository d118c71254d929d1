/*
 * Runs a phone-number login screen where the user picks a country dialling code, requests an SMS
 * code and then submits the phone number and code. onCreate looks up the views first and then
 * wires the click handlers, which use those views. The chosen EntryCountry in mEntryCountry is
 * shared: the picker overlay sets it, and both the SMS request and the login build and check the
 * full number from it. A successful login response updates the stored user through ServiceXQ,
 * posts EventLoginSuccess on RxBus and closes the screen. The resend countdown is an Rx interval
 * that is disposed when it ends or when the activity is destroyed.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryCountry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ActivityLoginByPhone extends ActivityBase {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;

    private View mRootCountry;
    private TextView tvCountryCode;

    /**
     * Length of the resend countdown in seconds; the timer's tick index is subtracted from it to
     * get the seconds left.
     */
    private long COUNTDOWN_SECONDS = 120;

    /**
     * Uses the activity that AppManagerXQ reports as current as the Intent context, so it can be
     * called without a Context argument.
     */
    public static void launch() {
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, ActivityLoginByPhone.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginbyphone);
        // initView must come before setupView, because setupView attaches listeners to tvCode and
        // writes into tvCountryCode, which are only assigned here.
        initView();
        setupView();
    }

    private void setupView() {
        ViewTool.setTextView4AgreeTips((TextView)findViewById(R.id.agree_tips));
        // The default country seeds mEntryCountry, which login and countdown read before any pick
        // is made in the overlay.
        mEntryCountry = XQ.getCountryCode();
        updateCountryCode();

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdown();
            }});
        findViewById(R.id.ll_country_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryView();
            }});
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }});
        findViewById(R.id.btn_login_by_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }});
        findViewById(R.id.btn_login_by_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLoginByPwd.launch();
            }});
        findViewById(R.id.titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }});
    }

    private EntryCountry mEntryCountry;
    /**
     * Does nothing until both the view and a country exist. Otherwise it shows the country name, a
     * plus sign and the code, for example name "X" with code "86" gives "X+86".
     */
    void updateCountryCode() {
        if (tvCountryCode == null || mEntryCountry == null)
            return;
        Timber.d("更新国家区号信息="+mEntryCountry);
        tvCountryCode.setText(mEntryCountry.displayCountry + "+" + mEntryCountry.code);
    }

    List<EntryCountry> mCountryList;
    /**
     * Shows the full-screen country overlay (mRootCountry). It is hidden again by tapping a list
     * item or the overlay's own background.
     */
    synchronized void showCountryView() {
        // the country list is built once, then only shown again
        if (mCountryList == null) {
            mCountryList = XQ.getSupportedCountryCodeList();
            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter position is looked up in mCountryList, while the adapter was
                    // given the list from a separate getSupportedCountryCodeList call, so the two
                    // lists must come back in the same order.
                    mEntryCountry = mCountryList.get(position);
                    updateCountryCode();
                    mRootCountry.setVisibility(View.GONE);
                }
            };

            BaseRecyclerAdapter<EntryCountry> adapter = new BaseRecyclerAdapter<EntryCountry>(XQ.getSupportedCountryCodeList(),
                    android.R.layout.simple_list_item_1) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, EntryCountry model, int position) {
                    holder.text(android.R.id.text1, model.displayCountry + "+" + model.code);
                }
            };
            adapter.setOnItemClickListener(onItemClickListener);
            RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the list scrolls on its own inside the overlay's
            // layout.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(adapter);
            mRootCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRootCountry.setVisibility(View.GONE);
                }});
        }
        mRootCountry.setVisibility(View.VISIBLE);
    }

    private void initView() {
        ((TextView)findViewById(R.id.titlebar_title)).setText("手机短信登录");
        mRootCountry = findViewById(R.id.root_country);
        tvCountryCode = (TextView) findViewById(R.id.tv_country_code);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
    }

    /**
     * Rejects the input unless the number with its dialling code validates. For example, code "86"
     * and input "13800000000" are checked as "+8613800000000", while the request sends the code
     * and the bare number separately.
     */
    private void login() {
        if(!XQ.isPhoneNumberValid("+"+mEntryCountry.code + etPhone.getText().toString(), mEntryCountry.code)) {
            ToastUtils.showLong("请输入正确的电话号码");
            return;
        }
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        XQ.showLoadingDialog();
        ApiLoader.loginByPhone(mEntryCountry.code, phone, code).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry result) throws Throwable {
                // The dialog is closed here on success, and in the error consumer if the request
                // errors.
                XQ.dismissLoadingDialog();
                // Response code "0" is a login, and code "1" logs the stored user out and posts a
                // false event. Both of these finish the screen. Any other code only shows the
                // server message and leaves the form open for another try.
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
                Timber.e(throwable, "--手机登录异常--");
            }
        });
    }

    /**
     * Uses the same number check as login. It then fires the SMS request and starts the countdown
     * right away, without waiting for the SMS reply, so the button is locked even if sending later
     * fails.
     */
    private void countdown() {
        if(!XQ.isPhoneNumberValid("+"+mEntryCountry.code + etPhone.getText().toString(), mEntryCountry.code)) {
            ToastUtils.showLong("请输入正确的电话号码");
            return;
        }

        String phone = etPhone.getText().toString();
        // The first argument 2 is passed through to the API unchanged, and the same country code
        // and bare number are sent as in login.
        ApiLoader.sendSms(2, mEntryCountry.code, phone).subscribe(new Consumer<RespBase>() {
            @Override
            public void accept(RespBase entry) throws Throwable {
                if ("0".equals(entry.code)) {
                    XQ.toast("已发送！");
                } else {
                    XQ.toast(entry.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "--发送短信异常--");
            }
        });

        // interval(0, 1s) emits tick 0 at once, so the label reads 120s immediately and then drops
        // by one each second.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // The button is disabled before the first tick, which stops repeated taps
                        // from starting parallel timers and SMS requests.
                        tvCode.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept so that both the end of the countdown and
                        // onDestroy can stop the interval.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        long remain = COUNTDOWN_SECONDS - aLong;
                        tvCode.setText("（" + remain + "s)重新获取");
                        // Stops once remain is 1 or less, which is tick 119 after about 119
                        // seconds. The "1s" text just set is replaced at once by the reset label,
                        // and the button is enabled again.
                        if (remain-1 <= 0) {
                            closeCountDown();
                            tvCode.setEnabled(true);
                            tvCode.setText("获取验证码");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "--获取验证码异常--");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Disposable countdownDisposable;

    /**
     * Safe to call before any countdown has started, because the null check skips it. Disposing an
     * already disposed timer has no further effect.
     */
    private void closeCountDown() {
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so that no more ticks reach tvCode after the activity is gone.
        closeCountDown();
    }
}
