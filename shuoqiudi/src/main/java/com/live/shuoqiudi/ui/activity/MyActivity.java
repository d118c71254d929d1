/*
 * Hosts the user's web pages in a WebView and adds native buttons for the shop, task centre and
 * invite screens. initView builds the URL from ApiLoader's server address plus an optional path
 * extra, removes any "prod-api/" segment, clears session cookies and sets a userinfo cookie from
 * the "h5_login_user" value in SPUtils before loading. The WebViewClient repeats this cookie reset
 * on each link navigation and calls XQ.dismissLoadingDialog when a page finishes. Back goes
 * through the web history first.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.event.EventUpdateUserInfo;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.my.InviteActivity;
import com.live.shuoqiudi.ui.my.MyJavascriptInterface;
import com.live.shuoqiudi.ui.my.ShopActivity;
import com.live.shuoqiudi.ui.my.TaskCenterActivity;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;

import timber.log.Timber;

public class MyActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Holds this activity so that syncCookie can pass it to CookieSyncManager.createInstance.
     */
    private Context context;
    private FrameLayout btnLeft;
    private ImageView imageAvatar;
    private TextView tvName;
    private TextView tvNum;
    private TextView btnExchange;
    private ImageView btnTask;
    private ImageView btnInvite;
    private WebView webView;
    private FrameLayout btnFeedback;
    private FrameLayout btnCooperation;
    private FrameLayout btnQq;
    private FrameLayout btnWechat;
    private FrameLayout btnFriend;

    /**
     * Without a path extra, initView falls back to "user/info".
     */
    public static void launch(Activity activity) {

        activity.startActivity(new Intent(activity, MyActivity.class));
    }

    /**
     * The page at another path of the site, e.g. "user/mission".
     */
    public static void launch(Activity activity, String path) {
        activity.startActivity(new Intent(activity, MyActivity.class).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        context = this;
        initView();
    }

    private void initView() {
        btnLeft = findViewById(R.id.btn_left);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        btnExchange = findViewById(R.id.btn_exchange);
        btnTask = findViewById(R.id.btn_task);
        btnInvite = findViewById(R.id.btn_invite);
        btnFeedback = findViewById(R.id.btn_feedback);
        btnCooperation = findViewById(R.id.btn_cooperation);
        btnQq = findViewById(R.id.btn_qq);
        btnWechat = findViewById(R.id.btn_wechat);
        btnFriend = findViewById(R.id.btn_friend);

        btnExchange.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnTask.setOnClickListener(this);
        btnInvite.setOnClickListener(this);


        webView = findViewById(R.id.web_view);
        // setUserAgentString replaces the whole agent string, so pages see only this fixed value.
        webView.getSettings().setUserAgentString("sqd_android");

        String path = getIntent().getStringExtra("path");
        // Example: a server address ending in "prod-api/" plus the default path gives
        // ".../prod-api/user/info", and the replace below turns it into ".../user/info". replace
        // removes every occurrence, not only the first.
        String url = ApiLoader.getHttpServerUrl() + (path == null ? "user/info" : path);
        if (url.contains("prod-api/")) {
            url = url.replace("prod-api/", "");
        }

        Timber.d("url=" + url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages are always fetched from the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The interface is added before loadUrl, so the first page sees injectedObject.
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        XQ.showLoadingDialog();


        // The stored string is used as the cookie value as it stands, and path=/ makes it apply to
        // every path on the host.
        String newCookie = "userinfo=" + SPUtils.getInstance().getString("h5_login_user") + ";path=/";
        CookieManager cookieManager = CookieManager.getInstance();
        // removeSessionCookies and flush exist from API 21 on; older devices use
        // removeSessionCookie and CookieSyncManager.sync instead. This clears cookies that have no
        // expiry, which includes the userinfo cookie, since it is set without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }

        cookieManager.setAcceptCookie(true);

        // The cookie is set before loadUrl, so the first request carries it.
        cookieManager.setCookie(url, newCookie);
        // loadUrl only starts the load, so the client attached just after it is in place for the
        // first page's callbacks.
        webView.loadUrl(url);


        webView.setWebViewClient(new WebViewClient() {
            // Rewrites the cookie for the current URL, then lets the WebView load the link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String newCookie = "userinfo=" + SPUtils.getInstance().getString("h5_login_user") + ";path=/";
                CookieManager cookieManager = CookieManager.getInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.removeSessionCookies(null);
                    cookieManager.flush();
                } else {
                    cookieManager.removeSessionCookie();
                    CookieSyncManager.getInstance().sync();
                }

                cookieManager.setAcceptCookie(true);


                // The cookie is written for view.getUrl(), the page being left, rather than for
                // the url being opened.
                cookieManager.setCookie(view.getUrl(), newCookie);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                XQ.dismissLoadingDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the four views given this listener in initView reach this switch.
        switch (v.getId()) {
            case R.id.btn_exchange:
                ShopActivity.launch(this);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_task:
                TaskCenterActivity.launch(this);
                break;
            case R.id.btn_invite:
                InviteActivity.launch(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first. For any other key, including back with no
        // history left, EventUpdateUserInfo is posted before the default handling, which for back
        // closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            RxBus.get().post(new EventUpdateUserInfo());
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 设置cookie
     */
    private void syncCookie(String url, ArrayList<String> cookies) {
        // Each given cookie string is set for url, then the domain and path strings, and the store
        // is flushed. A null or empty list skips the loop.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
        }


        cookieManager.setCookie(url, "Domain=.zyb.com");
        cookieManager.setCookie(url, "Path=/");


        cookieManager.getCookie(url);


        // flush or sync writes cookies set in memory to persistent storage; on API 21 and up
        // CookieSyncManager is not needed for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush(); // 5.0以上 cookie
        } else {
            CookieSyncManager.getInstance().sync(); //5.0 以下 cookie,不是实时生效的，如果要实时生效，要调用这个方法
        }
    }

}
