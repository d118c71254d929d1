// Stand-in for AgentWeb (com.just.agentweb, not served): puts a platform WebView into the given parent, loads
// URLs with their extra headers, hands the page's events to the given WebViewClient/WebChromeClient, adds
// JavaScript objects, shows the main frame error layout, and pauses, resumes and destroys the WebView.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {
    private final FrameLayout parentLayout;
    private final WebView webView;
    private final Map<String, Map<String, String>> headers;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;
    private boolean destroyed;

    private AgentWeb(Builder b) {
        parentLayout = new FrameLayout(b.activity);
        webView = new WebView(b.activity);
        parentLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.parent.addView(parentLayout, b.layoutParams);
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        webView.setWebChromeClient(b.webChromeClient != null ? b.webChromeClient : new WebChromeClient());
        headers = b.headers;
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Turns on what pages and the added JavaScript objects need. */
    @SuppressLint("SetJavaScriptEnabled")
    public AgentWeb ready() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        return this;
    }

    public AgentWeb go(String url) {
        Map<String, String> extra = headers.get(url);
        if (extra != null) webView.loadUrl(url, extra);
        else webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public void destroy() {
        getWebLifeCycle().onDestroy();
    }

    /** Covers the page with the error layout; a click on it (or on its view errorClickId) loads the page again. */
    void showError() {
        if (errorLayout == 0 || errorView != null) return;
        errorView = LayoutInflater.from(parentLayout.getContext()).inflate(errorLayout, parentLayout, false);
        View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
        target.setOnClickListener(v -> {
            parentLayout.removeView(errorView);
            errorView = null;
            webView.reload();
        });
        parentLayout.addView(errorView);
    }

    public enum SecurityType { STRICT_CHECK }

    public class WebLifeCycle {
        /**
         * Only this WebView is paused in this stub; AgentWeb also calls pauseTimers, which pauses
         * the JavaScript timers of every WebView in the process.
         */
        public void onPause() {
            webView.onPause();
        }

        /**
         * Only this WebView is resumed in this stub; AgentWeb also calls resumeTimers, which
         * resumes the timers of every WebView in the process.
         */
        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (destroyed) return;
            destroyed = true;
            webView.stopLoading();
            ((ViewGroup) parentLayout.getParent()).removeView(parentLayout);
            webView.destroy();
        }
    }

    public class UrlLoader {
        public void reload() {
            webView.reload();
        }

        public void stopLoading() {
            webView.stopLoading();
        }
    }

    public class WebCreator {
        /** The layout around the WebView (and the error layout), inside the parent given to setAgentWebParent. */
        public FrameLayout getWebParentLayout() {
            return parentLayout;
        }
    }

    public class JsInterfaceHolder {
        public void addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }

    /**
     * The settings of one AgentWeb. The security type, the way of opening other apps' pages and the
     * interception of unknown schemes are taken as given: the platform WebView opens no other app by itself
     * and checks the objects added to JavaScript for @JavascriptInterface. No progress line is drawn.
     */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private int errorLayout;
        private int errorClickId = -1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        /** Headers sent with the load of this url by go. */
        public Builder additionalHttpHeader(String url, Map<String, String> header) {
            headers.put(url, header);
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
