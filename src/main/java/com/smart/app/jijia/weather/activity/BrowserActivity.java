/*
 * Loads the web address given as the launching intent's data URI into a WebView, with a progress
 * bar, a title taken from the page, a back button and an error page with retry. WebClient routes
 * each navigation. tel, sms, mailto and geo links go to system apps. http, https, file, data,
 * about and javascript URLs, and any URL with a colon before an "@", load in the WebView. Other
 * schemes go to an installed app when one matches. Load errors show the error page, and SSL errors
 * cancel the load. Both client objects reach the activity through weak references, which onDestroy
 * clears after destroying the WebView.
 */
package com.smart.app.jijia.weather.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.ssui.appupgrade.sdk.R;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserActivity extends BaseActivity {
    private WebView webView;

    private ProgressBar progressBar;

    private String url = null;

    private ChromeClient chromeClient;

    private WebClient webViewClient;

    private View backButton;

    private View actionBarLayout;

    private TextView titleView;

    /**
     * True while the error page is visible; it stops a second show and is the only state in which
     * retry does anything.
     */
    private boolean errorShown = false;
    private View errorPage;

    /**
     * The ViewStub can be inflated only once, so the inflated view is kept in errorPage and later
     * calls just make it visible and clickable again. A click on it retries.
     */
    private void showErrorPage() {
        if (errorShown) {
            return;
        }
        if (errorPage == null) {
            ViewStub viewStub = findViewById(R.id.webview_error_page);
            errorPage = viewStub.inflate();
            errorPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            });
        }
        errorPage.setClickable(true);
        errorPage.setVisibility(View.VISIBLE);
        errorShown = true;
    }

    /**
     * When the network is connected, the current page reloads and the error page hides. Otherwise
     * a toast asks the user to check network settings and the error page stays.
     */
    private void retryLoad() {
        if (errorShown) {
            if (NetworkUtils.isNetworkConnected(this)) {
                webView.reload();
                hideErrorPage();
                errorShown = false;
            } else {
                ToastUtil.show(this, "请检查网络设置", 1);
            }
        }
    }

    private void hideErrorPage() {
        if (errorPage != null) {
            errorPage.setVisibility(View.GONE);
            errorPage.setClickable(false);
        }
    }

    /**
     * Turns on JavaScript, DOM storage, databases, zoom without on-screen controls, and
     * geolocation stored in the app's private "database" directory. File access stays on, but file
     * URLs may not reach other files or origins. Mixed content uses compatibility mode, all
     * cookies including third-party ones are accepted, and Safe Browsing is turned on from Android
     * 8.0.
     */
    private void configureWebSettings() {
        String cacheDirPath = getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }

    }

    /**
     * Returns the intent's data URI as a string unchanged, or null when there is none.
     */
    private String parseUrl(Intent intent) {
        if (intent.getData() != null) {
            try {
                return intent.getData().toString();
            } catch (Exception e) {
                Log.e("InfoBrowser", "URLDecoder.decode", e);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back moves through web history before closing the screen; the error page is hidden
        // because an earlier page replaces the failed one.
        if (webView.canGoBack()) {
            webView.goBack();
            if (errorShown) {
                hideErrorPage();
                errorShown = false;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLightStatusIcons(true);

        Intent intent = getIntent();
        // Without an intent there is no address to load, so the screen closes immediately.
        if (intent == null) {
            finish();
            return;
        }

        // The "showWhenLocked" extra lets the page appear over the lock screen.
        if (intent.getBooleanExtra("showWhenLocked", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_browser);

        this.webView = (WebView) findViewById(R.id.webview);
        this.progressBar = (ProgressBar) findViewById(R.id.webview_progress_bar);
        this.backButton = findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.actionBarLayout = findViewById(R.id.actionbar_layout);
        this.titleView = (TextView) findViewById(R.id.title_view);

        // Both clients are attached before the first load so its progress, title and errors reach
        // them.
        this.webView.setWebChromeClient(this.chromeClient = new ChromeClient(this));
        this.webView.setWebViewClient(this.webViewClient = new WebClient(this));
        configureWebSettings();

        this.url = parseUrl(intent);
        DebugLogUtil.debug("InfoBrowser", "url："+url);
        // With no data URI the WebView stays empty.
        if (this.url != null) {
            this.webView.loadUrl(this.url);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Callbacks that arrive after the references are cleared find null and do nothing.
        webView.destroy();
        chromeClient.releaseActivity();
        webViewClient.releaseActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();

        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
    }

    /**
     * 100 hides the bar (INVISIBLE keeps its layout space); for example 45 shows it at 45.
     */
    public void setLoadProgress(int newProgress) {
        if (newProgress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Takes the two-argument constructor used when a WebView is inflated from XML.
     */
    public static class SimpleWebView extends WebView {

        public SimpleWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The code, description and URL are not used: every error shows the same error page.
     */
    public void onLoadError(int errorCode, String description, String failingUrl) {
        showErrorPage();
    }

    private static class WebClient extends WebViewClient {
        private static final Pattern URL_PATTERN = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");

        private WeakReference<BrowserActivity> activityRef = null;

        public WebClient(BrowserActivity activity) {
            activityRef = new WeakReference<BrowserActivity>(activity);
        }

        /**
         * The prefix check is case-sensitive, and geo links are caught only in the "geo:0,0?q="
         * form. A match returns true even when no app opens it (the ActivityNotFoundException is
         * logged), so the WebView never tries to load it. If the activity is gone, it returns
         * false and matching continues.
         */
        private boolean handleSpecialScheme(String url) {
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                try {
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        return false;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Log.e("InfoBrowser", "handleCommonLink", ex);
                }
                return true;
            }
            return false;
        }

        /**
         * Starts the parsed intent only when some activity resolves it. Returns true when one was
         * started or the activity is gone, and false when none resolves or parsing or starting
         * threw.
         */
        private boolean launchIntentUri(String url) {
            boolean handled = false;
            try {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return true;
                }

                PackageManager pm = activity.getPackageManager();
                Intent intent = parseBrowsableIntent(url);
                ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null) {
                    activity.startActivity(intent);
                    return true;
                }
            } catch (Throwable ex) {
                Log.e("InfoBrowser", "lookup", ex);
            }
            return handled;
        }

        /**
         * URI_INTENT_SCHEME parses "intent:" URIs as well as plain ones. Adding BROWSABLE and
         * clearing the component and selector means only activities that declare the browsable
         * category can receive it, never a named component.
         */
        private static Intent parseBrowsableIntent(String url) throws URISyntaxException {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        /**
         * Returns how many activities match the browsable intent, or 0 when the activity is gone
         * or the URI does not parse.
         */
        private int countActivities(String url) {
            int count = 0;
            try {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return 0;
                }

                Intent intent = parseBrowsableIntent(url);
                PackageManager pm = activity.getPackageManager();
                List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                count = list.size();
            } catch (URISyntaxException ex) {
                Log.e("InfoBrowser", "queryActivitiesNumber", ex);
            }
            return count;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            DebugLogUtil.debug("InfoBrowser", String.format("onReceivedError errorCode[%d] description[%s] failingUrl[%s]", errorCode, description, failingUrl));
            BrowserActivity activity = activityRef.get();
            if (activity != null) {
                activity.onLoadError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            DebugLogUtil.debug("InfoBrowser", String.format("onReceivedSslError failingUrl[%s]", error.getUrl()));
            // Cancelling instead of proceeding stops the load of the page with the certificate
            // error.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean rc = true;

            if (handleSpecialScheme(url)) {
                return true;
            }

            Matcher m = URL_PATTERN.matcher(url);
            if (m.matches()) {
                return false;
            }

            // Any other scheme is handed to an installed app that can open it
            int count = countActivities(url);
            DebugLogUtil.debug("InfoBrowser", String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", count, url));
            if (count > 0) {
                launchIntentUri(url);
            }

            return rc;
        }

        /**
         * Called from onDestroy; afterwards every callback finds no activity.
         */
        public void releaseActivity() {
            activityRef.clear();
        }
    }

    /**
     * Non-static, unlike WebClient: progress goes through the weak reference, but onReceivedTitle
     * writes to the outer activity's titleView directly.
     */
    private class ChromeClient extends WebChromeClient {
        private WeakReference<BrowserActivity> activityRef = null;

        public ChromeClient(BrowserActivity activity) {
            activityRef = new WeakReference<BrowserActivity>(activity);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            BrowserActivity activity = activityRef.get();
            if (activity != null) {
                activity.setLoadProgress(newProgress);
            }
        }

        public void releaseActivity() {
            activityRef.clear();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            titleView.setText(title);
        }

    }
}
