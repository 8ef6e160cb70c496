package com.smart.system.commonlib.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser that news, search results and the ads' compliance links open. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private static final String PAGE = "http://127.0.0.1/news/detail/1.html";

    @Test
    public void loadsTheUrlKeepsWebLinksInsideAndHandsOtherSchemesOn() {
        BrowserActivity page = open(BrowserActivityParams.create().setUrl(PAGE).setTextZoom(120));
        WebView web = webView(page);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(120, web.getSettings().getTextZoom());

        // without a given title the page's own is shown
        shadow.getWebChromeClient().onReceivedTitle(web, "今日要闻");
        assertEquals("今日要闻", title(page).getText().toString());

        WebViewClient client = shadow.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/news/detail/2.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=demo"));
        Intent handedOn = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handedOn.getAction());
        assertEquals("market://details?id=demo", handedOn.getDataString());

        // back walks the page history first, then leaves
        shadow.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aGivenTitleStaysAndNoUrlOpensNothing() {
        BrowserActivity page = open(BrowserActivityParams.builder().url(PAGE).title("隐私政策"));
        shadowOf(webView(page)).getWebChromeClient().onReceivedTitle(webView(page), "Privacy");
        assertEquals("隐私政策", title(page).getText().toString());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(from, BrowserActivityParams.create().setTitle("产品功能"));
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    private static BrowserActivity open(BrowserActivityParams params) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(from, params);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    private static ViewGroup root(Activity page) {
        return (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static WebView webView(Activity page) {
        return (WebView) root(page).getChildAt(1);
    }

    private static TextView title(Activity page) {
        return (TextView) ((ViewGroup) root(page).getChildAt(0)).getChildAt(1);
    }
}
