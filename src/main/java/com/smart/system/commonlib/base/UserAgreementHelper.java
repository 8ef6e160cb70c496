package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;

/**
 * Opens the user agreement or the privacy policy when the activity is asked to through its
 * intent: the "agreementUrl" extra, with "agreementTitle" as the page title.
 */
public class UserAgreementHelper {
    @Nullable
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
        handleIntent(activity, activity.getIntent());
    }

    public void handleIntent(@Nullable Activity activity, @Nullable Intent intent) {
        if (activity == null) {
            activity = this.activity;
        }
        if (activity == null || intent == null) {
            return;
        }
        String url = intent.getStringExtra("agreementUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        intent.removeExtra("agreementUrl");
        BrowserActivity.start(activity, BrowserActivityParams.create()
                .setUrl(url)
                .setTitle(intent.getStringExtra("agreementTitle")));
    }
}
