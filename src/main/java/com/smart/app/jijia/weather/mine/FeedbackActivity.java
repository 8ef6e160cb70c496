/*
 * Opens a feedback web page in a WebView with JavaScript and DOM storage enabled. The address
 * starts as a built-in default and is replaced by the configured feedback address when one is set.
 * An intent extra named url overrides both and is loaded with a plain GET. In every other case an
 * identity string, built from a stored random id and the cached login, is sent as the POST body.
 */
package com.smart.app.jijia.weather.mine;

import app.auth.AppPrefs;
import app.config.ConfigManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.databinding.MineActivityFeedbackBinding;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.DataManager;

import web.UserAgentUtils;

import java.util.UUID;

public class FeedbackActivity extends BaseActivity {
    private MineActivityFeedbackBinding binding;

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootLayout;
    }

    private void initView() {

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUserAgentString(UserAgentUtils.getUserAgent(this));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        String url = "https://nav.example/api/nav/feedback/home?pkg=com.smart.app.jijia.xin.excellentWeather";
        // 优先使用配置中的反馈地址
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        if (config != null && !TextUtils.isEmpty(config.feedbackUrl)) {
            url = config.feedbackUrl;
        }
        String query = buildQueryParams();

        // Intent 带有 url 时使用该地址，且不提交参数
        if (this.getIntent().getStringExtra("url") != null) {
            url = this.getIntent().getStringExtra("url");
            query = "";
        }
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // handing links to another app.
        WebViewClient webViewClient = new WebViewClient();
        binding.webView.setWebViewClient(webViewClient);
        // query is empty only after the url extra cleared it, because buildQueryParams always
        // returns its four fields.
        if (TextUtils.isEmpty(query)) {
            binding.webView.loadUrl(url);
        } else {
            binding.webView.postUrl(url, query.getBytes());
        }
    }

    /**
     * The full UUID is stored once, asynchronously, and only its first six characters are
     * returned, so every call yields the same six. For example, a stored id 3f2a9c1e-... gives
     * 3f2a9c.
     */
    private String getOrCreateUserId() {
        String userId = AppPrefs.getString2("feedback_user_id", "");
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString();
            AppPrefs.putStringAsyncAlt("feedback_user_id", userId);
        }
        if (userId.length() > 6) {
            return userId.substring(0, 6);
        }
        return userId;
    }

    private String buildQueryParams() {
        String randomId = getOrCreateUserId();
        // 昵称：热心用户_ 加 id 前 3 位
        String nickname = "热心用户";
        // With a six-character id the suffix is its first three characters, so 3f2a9c gives a
        // nickname ending in _3f2. Ids of three characters or fewer keep the bare nickname.
        if (!TextUtils.isEmpty(randomId) && randomId.length() > 3) {
            nickname = "热心用户_" + randomId.substring(0, 3);
        }
        // 默认头像
        String avatar = "https://txc.qq.com/static/desktop/img/products/def-product-logo.png";
        LoginInfoBean user = DataManager.getLoginInfoModel().getCachedLoginInfo();
        // uid is sent empty when no login info is cached.
        String uid = user != null ? user.getUserId() : null;

        StringBuilder sb = new StringBuilder();
        sb.append("nickname=").append(nickname);
        sb.append("&avatar=").append(avatar);
        sb.append("&openid=").append(randomId);
        sb.append("&uid=").append(uid != null ? uid : "");
        return sb.toString();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_feedback);

        initView();
    }

}
