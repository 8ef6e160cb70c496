package com.smart.system.infostream.ui.webNativeDetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView holding the text of a native web detail. The page shows it folded at a fixed
 * height and unfolds it step by step, so it tells the full height of its content.
 */
public class SmartInfoCustomWebView extends WebView {

    public SmartInfoCustomWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SmartInfoCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient());
    }

    /**
     * Height in pixels of the whole page content, not of the (folded) view.
     */
    public int getWebViewMeasuredHeight() {
        return Math.max(computeVerticalScrollRange(), (int) (getContentHeight() * getResources().getDisplayMetrics().density));
    }
}
