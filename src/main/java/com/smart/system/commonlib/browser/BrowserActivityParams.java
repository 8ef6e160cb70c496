package com.smart.system.commonlib.browser;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * What BrowserActivity shows: the page URL, the title bar text and the text zoom (percent, 0 for
 * the default). Setters chain.
 */
public class BrowserActivityParams {
    private static final String EXTRA_URL = "browser_url";
    private static final String EXTRA_TITLE = "browser_title";
    private static final String EXTRA_TEXT_ZOOM = "browser_text_zoom";

    private String url;
    private String title;
    private int textZoom;

    public static BrowserActivityParams create() {
        return new BrowserActivityParams();
    }

    public static BrowserActivityParams builder() {
        return create();
    }

    public BrowserActivityParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowserActivityParams url(String url) {
        return setUrl(url);
    }

    public BrowserActivityParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public BrowserActivityParams title(String title) {
        return setTitle(title);
    }

    public BrowserActivityParams setTextZoom(int textZoom) {
        this.textZoom = textZoom;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getTextZoom() {
        return textZoom;
    }

    void writeTo(@NonNull Intent intent) {
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TEXT_ZOOM, textZoom);
    }

    @NonNull
    static BrowserActivityParams readFrom(@NonNull Intent intent) {
        return create().setUrl(intent.getStringExtra(EXTRA_URL))
                .setTitle(intent.getStringExtra(EXTRA_TITLE))
                .setTextZoom(intent.getIntExtra(EXTRA_TEXT_ZOOM, 0));
    }
}
