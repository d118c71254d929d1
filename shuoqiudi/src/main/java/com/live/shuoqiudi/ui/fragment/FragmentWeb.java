/*
 * Hosts a single web page in a WebView built in code: newInstance stores the URL in the arguments,
 * onCreateView creates and loads the view, and onDestroyView destroys it.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * One web page (a video tag's page in the video tab), shown in a WebView that keeps its links in itself.
 */
public class FragmentWeb extends Fragment {
    private static final String ARG_URL = "url";

    public static FragmentWeb newInstance(String url) {
        FragmentWeb fragment = new FragmentWeb();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page opens load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString(ARG_URL));
        return webView;
    }

    /**
     * The view returned by onCreateView is the WebView, so the cast holds; the WebView is
     * destroyed before super clears the fragment's view.
     */
    @Override
    public void onDestroyView() {
        ((WebView) getView()).destroy();
        super.onDestroyView();
    }
}
