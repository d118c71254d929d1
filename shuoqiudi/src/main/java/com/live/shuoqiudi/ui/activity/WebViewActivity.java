/*
 * Hosts an in-app browser that turns a relative path into a full page address, loads it in a
 * WebView with a login cookie, and bridges page scripts to native actions. Scripts call the nested
 * interface object. It closes the screen itself or posts string events on the RxBus, which the
 * activity receives on the main thread in onWebViewEvent. Those events go back, open search, load
 * a new http(s) address or open a media picker; the activity registers for them in onCreate and
 * unregisters in onDestroy. Each picked file is uploaded to cloud object storage with temporary
 * keys fetched from the API, and its address is handed back to the page through a JavaScript
 * function. The page's own file input uses a system image chooser, and full-screen video swaps the
 * WebView for the player view in landscape.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CosBean;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.GlideEngine;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Full address actually loaded. It starts empty, is built in onCreate and is replaced by
     * openNewUrl events. setCookie also uses it as the cookie domain.
     */
    private String url = "";
    /**
     * Raw path from the intent, kept to pick the script interface name and to recognise the login
     * page path in onWebViewEvent.
     */
    private String webUrl;
    private String photoType ;

    private WebView webView;
    private FrameLayout flParent;
    private FrameLayout flVideoView;
    /**
     * Player view shown during full-screen video; non-null means full screen is active, which
     * onHideCustomView checks before restoring the WebView.
     */
    private View myView = null;
    private ProgressBar progressBar;
    /**
     * Pending callback from onShowFileChooser; onActivityResultAboveL answers it once, with the
     * chosen URIs or null, then clears it so a result is not delivered twice.
     */
    private ValueCallback<Uri[]> mFilePathCallback;//新版本弹窗 回调！
    private ValueCallback<Uri> mValueCallback;

    /**
     * Request code that ties the chooser started in openImageActivity to its result in
     * onActivityResult.
     */
    private static final int RESULT_CODE = 10000;
    /**
     * Loading dialog from the latest showLoading call; each call replaces this reference, and
     * hideLoading dismisses only that one.
     */
    private AlertDialog mAlertDialog = null;

    private CosXmlService cosXmlService;
    private CosBean.DataBean curCosBean;
    private String cosPath;
    private String bucket;

    /**
     * Returns without opening anything when translation is needed and the path is one of the four
     * team or player info pages, so those pages never open in that mode.
     */
    public static void launch(Activity activity, String url) {
        if (FanYiUtils.isNeedFanYi() &&(url.contains("playerteam/footeam-info")||
                url.contains("playerteam/basteam-info")
        ||url.contains("playerinfo/fooPlayer-info")
                ||   url.contains("playerinfo/basPlayer-info")
                )){
            return;
        }
        // The path travels as the "URL" extra and is read back in onCreate.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerXQ.get().addActivity(this);
        // Registration lets onWebViewEvent receive the strings posted by the script interface; it
        // is paired with unregister in onDestroy.
        RxBus.get().register(this);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
        flVideoView = findViewById(R.id.fl_video_view);
        flParent = findViewById(R.id.fl_parent);
        progressBar = findViewById(R.id.progressBar);

        webUrl = getIntent().getStringExtra("URL");
        WebSettings webSettings = webView.getSettings();
        // Replaces the whole default user agent with this fixed string rather than appending to
        // it.
        webSettings.setUserAgentString("sqd_android");

        // Video host addresses are loaded as given. Others are relative paths joined to a base
        // URL, e.g. a base ending "prod-api/" plus "x/y" gives ".../prod-api/x/y", and the step
        // below turns that into ".../x/y".
        if(webUrl.contains("video.shuoqiudi.live")){
            url=webUrl;
        }else {
            if(FanYiUtils.isNeedFanYi()){
                url = ApiLoader.getH5EnUrl() + webUrl;
            }else {
                url = ApiLoader.getHttpServerUrl() + webUrl;
            }
            // replace removes every occurrence of "prod-api/", not just the first.
            if(this.url.contains("prod-api/")){
                this.url = this.url.replace("prod-api/","");
            }
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, so http resources load inside https pages.
        webView.getSettings().setMixedContentMode(0);
        // Session cookies are cleared and flushed first so setCookie writes the login cookie into
        // a fresh session.
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
        webView.getSettings().setBlockNetworkImage(false);
        cookieManager.setAcceptCookie(true);
        // Must run after url is built, because setCookie uses it as the cookie domain.
        setCookie();
        // JavaScript is required both for the bridge methods and for evaluateJavascript in
        // urlToH5.
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);//不显示缩放控件
        webSettings.setUseWideViewPort(true);// 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setMixedContentMode(0);
        //支持在h5中调试（仅限可调试的构建）
        try {
            // Looks up the static debugging switch by reflection and turns it on only when the
            // app's debuggable flag is set; any exception is ignored so the page still loads.
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
            if (method != null && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                method.setAccessible(true);
                method.invoke(null, true);
            }
        }catch (Exception ignored){
        }
        // Every load is fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden once progress passes 95 and is never made visible again, so
                // later loads show no bar.
                if (newProgress > 95) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the callback is kept. Only images are offered,
                // whatever accept types the page asks for.
                WebViewActivity.this.mFilePathCallback = filePathCallback;
                openImageActivity();
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                ((ViewGroup) webView.getParent()).removeView(webView);
                // The WebView is detached and the player view shown in flVideoView;
                // onHideCustomView re-adds the WebView to flParent as its last child.
                flVideoView.addView(view);
                flVideoView.setVisibility(View.VISIBLE);
                flVideoView.bringToFront();
                myView = view;
                setFullScreen();
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Guard so a hide without a prior show does not add the WebView a second time,
                // which would throw because it already has a parent.
                if (myView != null) {
                    flVideoView.removeAllViews();
                    flParent.addView(webView);
                    flVideoView.setVisibility(View.GONE);
                    myView = null;
                    quitFullScreen();
                }
            }

        });

        webView.loadUrl(url);

        // Pages read the bridge under this name, e.g. andPlayer.nativeCall(0) on video pages and
        // android.nativeCall(0) elsewhere.
        if(webUrl.contains("video.shuoqiudi.live")) {
            webView.addJavascriptInterface(new H5ToNativeInterface(this), "andPlayer");
        }else {
            webView.addJavascriptInterface(new H5ToNativeInterface(this), "android");
        }
    }

    /**
     * Methods are called on a WebView background thread. nativeCall and openSelect therefore only
     * post strings, which the activity handles on the main thread.
     */
    public static class H5ToNativeInterface {
        /**
         * Must be an Activity, since callBack casts it to call finish.
         */
        private Context context;

        public H5ToNativeInterface(Context context) {
            this.context = context;
        }

        /**
         * @param code 0 1
         */
        @JavascriptInterface
        public void nativeCall(int code) {
            // Codes other than 0 and 1 are ignored.
            if (code == 0) {
                RxBus.get().post( "webviewtype0click");
            } else if (code == 1) {
                RxBus.get().post( "webviewtype1click");
            }
        }

        @JavascriptInterface
        public void callBack(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String func = jsonObject.optString("func");
                    String url = jsonObject.optString("url");
                    if ("3".equals(func)){
                        ((Activity)context).finish();
                    }else if(!TextUtils.isEmpty(url)){
                        RxBus.get().post( "openNewUrl" + url);
                    }
                } catch (JSONException ignored) {}
            }
        }

        // 打开图片或视频选择
        @JavascriptInterface
        public void openSelect(int code) {
            // The code becomes the maximum selection count parsed in onWebViewEvent, e.g.
            // openSelect(9) posts "openSelect9".
            RxBus.get().post( "openSelect" + code);
        }


    }

    // 全屏横屏显示
    private void setFullScreen() {
        // Hides the status bar and forces landscape while the video view is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // 退出全屏
    private void quitFullScreen() {
        // Clears the full-screen bit and locks portrait, so after video the screen is portrait
        // whatever it was before.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    private void setCookie() {
        // Nothing is written for logged-out users, so the page then has no userinfo cookie.
        if (webView == null || !ServiceXQ.get().isLogin()) {
            return;
        }
        String DOMAIN = url;
        CookieSyncManager syncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Chooses the cookie-clearing call by API level; the Lollipop branch repeats the clearing
        // already done in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            //(删除会话cookie)
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        webView.getSettings().setBlockNetworkImage(false);
        cookieManager.setAcceptCookie(true);
        // One cookie of the form "userinfo=<stored h5_login_user>;path=/"; with nothing stored,
        // SPUtils returns "" and the cookie is "userinfo=;path=/".
        String userinfo = "userinfo="+SPUtils.getInstance().getString("h5_login_user")+";path=/";
        cookieManager.setCookie(DOMAIN,userinfo);
        syncManager.sync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RESULT_CODE) {
            if (null != mFilePathCallback || null != mValueCallback) {
                // Result is null when the chooser was cancelled or returned no intent.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (null != mFilePathCallback) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                } else if (null != mValueCallback) {
                    mValueCallback.onReceiveValue(result);
                    mValueCallback = null;
                }
            }
        }
    }

    /**
     * Collects URIs from ClipData for multi-select, but a single data string replaces that array
     * when present. On cancel null is delivered, so the callback is always answered and the file
     * input can be used again.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    private void openImageActivity() {
        // Asks for any openable image and wraps the request in a system chooser titled "Image
        // Chooser".
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), RESULT_CODE);
    }



    /**
     * Every event is a plain string, matched exactly or by prefix. Code 0 opens password login on
     * the community page, otherwise goes back in history or closes. Code 1 opens search.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onWebViewEvent(String event) {

        if ("webviewtype0click".equals(event)&&webView!=null) {
            if("community/front-info".equals(webUrl)){
                ActivityLoginByPwd.launch();
            }else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }else if ("webviewtype1click".equals(event)){
            Intent intent = new Intent(this, ActivitySearch.class);
            startActivity(intent);
        }else if(event.startsWith("openNewUrl")){
            // Removing the tag recovers the address. Only http and https schemes are loaded; any
            // other scheme is dropped silently.
            String newUrl = event.replace("openNewUrl", "");
            String scheme = Uri.parse(newUrl).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                url = newUrl;
                webView.loadUrl(url);
            }
        }else if(event.startsWith("openSelect")){
            String select = event.replace( "openSelect", "");
            // The text comes from openSelect(int), so it is a decimal integer and parseInt
            // succeeds.
            int selectNum = Integer.parseInt(select);

            EasyPhotos.createAlbum(this,true, false, new GlideEngine())//GlideEngine可用别的图片加载器代替
                    .setFileProviderAuthority(getPackageName()+".fileProvider")
                    .setPuzzleMenu(false)   //是否不显示拼图菜单操作项。 true：不显示
                    .setVideo(true)  //是否支持视频选择
                    .setCleanMenu(false) //是否不显示清空菜单操作项。 true：不显示
                    .complexSelector(true, 1, selectNum)//是否混合选择
                    .setVideoMaxSecond(30)
                    .start(new SelectCallback() {//启动。回调返回选中的图片数组。true为原图

                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // One loading dialog covers the whole batch. Each file is uploaded
                            // separately, and the dialog closes when the upload with index size-1
                            // succeeds, in whatever order uploads finish.
                            if (photos != null && photos.size() > 0 ) {
                                showLoading();
                                for(int i=0;i<photos.size();i++){
                                    uploadFile(photos.get(i),i,photos.size());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /**
     * Each call fetches a fresh temporary key, builds its own storage service and TransferManager,
     * and uploads the file under a random name. A failure in the key request or setup hides the
     * loading dialog.
     */
    private void uploadFile(Photo file, int index, int size) {
        // 1）获取临时密钥
        try {
            ApiLoader.getApiService().getOosTempKey().subscribe(result -> {
                if (result != null) {
                    //创建CosXmlServiceConfig对象，根据需要修改默认的配置参数
                    CosBean.DataBean dataBean = result.data;
                    // All storage requests use HTTPS in the configured region.
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                            .setRegion("ap-guangzhou")
                            .isHttps(true)  // 使用 HTTPS 请求
                            .builder();

                    MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(dataBean);
                    CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);
                    TransferConfig transferConfig = new TransferConfig.Builder()
                            .setDivisionForUpload(2 * 1024 * 1024) // 超过 2MB 分片上传
                            .build();

                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    // The name is the MD5 of current millis joined to the file name, e.g.
                    // "123a.jpg", so picking the same file twice gives different object names.
                    String fileName = XQ.getMD5String(new Date().getTime()+file.name);
                    // The extension is the MIME subtype. "image/jpeg" gives "news/<hash>.jpeg",
                    // while "video/mp4" gives "mideo/<hash>.mp4".
                    String fileName2 = "news/"+fileName+ "." + file.type.substring(file.type.lastIndexOf("/") + 1);
                    if (file.type.contains("video")) {
                        fileName2 = "mideo/"+fileName+ "." + file.type.substring(file.type.lastIndexOf("/") + 1);
                    }
                    // A null upload id starts a new upload of the local file path into the fixed
                    // bucket.
                    COSXMLUploadTask cosxmlUploadTask = transferManager.upload(
                            "api-files-1306281965", fileName2,
                            file.path, null);


                    cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
                        Timber.d("上传进度："+complete+"----："+target);
                    });

                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest cosXmlRequest,
                                              CosXmlResult result) {
                            COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult1 = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                            // The trimmed public address goes to the page with the file's MIME
                            // type; an empty address is skipped, but the last index still closes
                            // the dialog.
                            if (!TextUtils.isEmpty(cosxmlResult1.accessUrl)) {
                                urlToH5(cosxmlResult1.accessUrl.trim(), file.type);
                            }
                            if (index == size - 1) {
                                hideLoading();
                                ToastUtils.showShort("上传成功");
                            }
                        }

                        @Override
                        public void onFail(CosXmlRequest request,
                                           CosXmlClientException exception,
                                           CosXmlServiceException serviceException) {
                            // Any single failed file hides the shared dialog.
                            hideLoading();
                            if (exception != null) {
                                exception.printStackTrace();
                            }
                        }
                    });

                    cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                        @Override
                        public void onStateChanged(TransferState state) {
                            state.name();
                        }
                    });

                }
            }, e -> hideLoading());
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }


    /**
     * Turns the API's temporary credential bean into session credentials for the storage SDK. It
     * returns null when the bean is null or any field access throws.
     */
    public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

        CosBean.DataBean dataBean;
        public MySessionCredentialProvider(CosBean.DataBean bean) {
            dataBean = bean;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            try {
                if (dataBean!=null) {
                    // Argument order is secret id, secret key, session token, start, end; the
                    // variable token holds tmpSecretKey and token2 holds sessionToken.
                    String tmpSecretId = dataBean.credentials.tmpSecretId;
                    String token2 = dataBean.credentials.sessionToken;
                    String token = dataBean.credentials.tmpSecretKey;
                    long endTime = dataBean.expiredTime;
                    long startTime = dataBean.startTime;
                    return new SessionQCloudCredentials(tmpSecretId,
                            token,
                            token2,
                            startTime,
                            endTime);
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        };
    }

    final void urlToH5(String authority, String type) {
        webView.post(() ->
                webView.evaluateJavascript("javascript:javaCallImgSelect('" + authority + "','"+type+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                })
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only with no history does default handling close the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity and pairs with the registration
        // in onCreate.
        RxBus.get().unregister(this);
    }

    private void showLoading() {
        // Shows a transparent dialog with a running frame animation. The key listener swallows
        // back and search, but a touch outside still cancels it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater= LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.loading_alert,null,false);
        ImageView imageView = v.findViewById(R.id.iv_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        mAlertDialog = builder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) return true;
                return false;
            }
        });
        mAlertDialog.show();
        // Content is set after show so it replaces the layout AlertDialog installs when first
        // shown.
        mAlertDialog.setContentView(v);
        mAlertDialog.setCanceledOnTouchOutside(true);
    }

    final void hideLoading() {
        // Does nothing before the first showLoading; repeated calls just dismiss the same dialog
        // again.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }
}
