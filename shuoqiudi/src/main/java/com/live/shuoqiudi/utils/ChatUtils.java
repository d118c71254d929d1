/*
 * Builds two bottom popups for an Activity, and both share the single popupWindow field.
 * initChatbox creates a chooser whose three entries each close it and call CallBack.showChatRoom.
 * initChatRoomm replaces it with a popup holding an AgentWeb page, and getUrl and initChatRoomPop
 * build that popup and then let the caller's chatRomCallBack show it. The page can close the popup
 * through the JavaScript object registered as "android", and its file-chooser requests start an
 * image picker whose callbacks are kept in public fields. dismiss tears down the web view and
 * clears that state.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.live.shuoqiudi.R;

import timber.log.Timber;

public class ChatUtils {

    /**
     * Name label in the chooser's first entry. initChatbox sets it and dismiss clears it to null,
     * so initChatbox must run again before it is used.
     */
    public TextView zbNameTv;


    /**
     * Invoked by getUrl once the chat room popup has been built, so the caller can display it.
     */
    public interface chatRomCallBack {
        void show();
    }

    /**
     * Notified when any of the three chooser entries is tapped, after the chooser has been
     * dismissed.
     */
    public interface CallBack {
        void showChatRoom();
    }

    /**
     * Holds whichever popup was built last; initChatbox and initChatRoomm each overwrite it, so
     * dismiss closes only the most recent one.
     */
    public PopupWindow popupWindow;
    private CallBack callBack;
    /**
     * Request code that openImageActivity passes to startActivityForResult; results from the
     * picker arrive in the activity under this code.
     */
    public static final int RESULT_CODE = 10000;

    private Activity activity;

    public ChatUtils(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void initChatbox() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.chat_new_pop_bottom, null, false);

        // Attached to the parent of popu_close rather than to the close view itself, so a tap
        // anywhere in that container dismisses the chooser.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };

        // Shared by all three entries: the chooser is dismissed first, and then callBack is
        // notified if one was given.
        View.OnClickListener zbListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (callBack != null) {
                    callBack.showChatRoom();
                }
            }
        };
        zbNameTv = view.findViewById(R.id.pop_pop_item_01_name);
        View popuClose = view.findViewById(R.id.popu_close);
        View parent = (View) popuClose.getParent();
        parent.setOnClickListener(closeListener);

        View zb1 = view.findViewById(R.id.pop_pop_item_01);
        zb1.setOnClickListener(zbListener);

        View zb2 = view.findViewById(R.id.pop_pop_item_02);
        zb2.setOnClickListener(zbListener);

        View zb3 = view.findViewById(R.id.pop_pop_item_03);
        zb3.setOnClickListener(zbListener);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not dismiss this popup; only the close container or an entry does.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
    }


    /**
     * The id argument is loaded directly as the page URL. callBack.show runs synchronously after
     * the popup is built, so callBack must not be null.
     */
    public void getUrl(String id, chatRomCallBack callBack) {
        initChatRoomm(id);
        callBack.show();
    }

    public void initChatRoomPop(String id, chatRomCallBack callBack) {
        getUrl(id, callBack);
    }

    /**
     * Each call inflates a new layout and a new AgentWeb and replaces mAgentWeb and popupWindow;
     * dismiss releases only the current pair.
     */
    public void initChatRoomm(String url) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.activity_chat, null, false);


        View chatClose = view.findViewById(R.id.chat_close);

        chatClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout llWeb = view.findViewById(R.id.container);
        mAgentWeb = AgentWeb.with(activity)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //校验过程
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        //获取 AgentWeb 中 WebCreator ， 进而获取 WebCreator 中的 WebView 设置背景颜色
        mAgentWeb.getWebCreator()
                .getWebParentLayout()
                .setBackgroundColor(Color.parseColor("#409EFF")); //设置默认的 AgentWeb 背景颜色
        // Registers AndroidInterface for page scripts under the name "android", so the page can
        // call activityFinish or nativeCall.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, activity));

        // Uses the full screen's pixel height rather than the activity's, with integer arithmetic;
        // e.g. 2400 px gives 2400 * 3 / 5 - 50 = 1390 px.
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                height * 3 / 5 - 50);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        // Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE, so the keyboard can open for the
        // page's inputs and the popup resizes for it.
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private AgentWeb mAgentWeb;
    /**
     * Bound to the looper of the thread that constructs ChatUtils; the JavaScript callbacks post
     * through it before touching the popup.
     */
    private Handler mHandler = new Handler();

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    /**
     * Set by the older openFileChooser overloads and left public, so code outside this class can
     * deliver the picked file.
     */
    public ValueCallback<Uri> mValueCallback;

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Timber.d("onReceivedTitle title=" + title);
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        // Returning true tells the WebView that this class owns filePathCallback, which must later
        // receive a result, possibly null, before the page can open another chooser.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            openImageActivity();
            return true;
        }
    };

    public ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Bridge called by page scripts. JavascriptInterface methods run on a WebView background
     * thread, so each one hops to mHandler before dismissing.
     */
    public class AndroidInterface {
        private AgentWeb agent;
        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public void activityFinish() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });

        }

        @JavascriptInterface
        public void nativeCall(int type) {
            // Only type 0 is handled; any other value is ignored.
            if (type == 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        }

    }

    private void openImageActivity() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to content that can be
        // opened as a stream, filtered to images by the type below.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "Image Chooser"), RESULT_CODE);
    }


    /**
     * Destroys the web view before dropping it, then clears the pending file callbacks and the
     * chooser label; popupWindow itself is kept and only dismissed.
     */
    public void dismiss() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb.destroy();
        }
        mAgentWeb = null;
        mFilePathCallback = null;
        mValueCallback = null;
        zbNameTv = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * Always returns the constant false.
     */
    public static boolean isSqd() {
        return false;
    }
}
