package com.smart.system.infostream.ui.webNativeDetail.view;

// G-SKELETON
public class SmartInfoCustomWebView extends android.webkit.WebView {

    public SmartInfoCustomWebView(android.content.Context context) {
        this(context, null);
    }

    public SmartInfoCustomWebView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartInfoCustomWebView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
