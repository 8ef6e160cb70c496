package com.smart.system.infostream.ui.webNativeDetail.view;

import android.content.Context;

import com.smart.system.commonlib.widget.BaseViewHolder;

/**
 * The row of a native web detail that holds the web text itself.
 */
public class WebViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoCustomWebView mWebView;

    public WebViewHolder(Context context, SmartInfoCustomWebView webView) {
        super(context, webView);
        mWebView = webView;
    }

    public SmartInfoCustomWebView getWebView() {
        return mWebView;
    }
}
