/*
 * Provides the base deep-link handler with three answers: whether the user agreement is recorded,
 * which activity receives the link, and a target path chosen from app config.
 */
package com.smart.app.jijia.weather.activity;

import app.auth.AppConfig;
import app.auth.AppPrefs;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.base.BaseDeepLinkHandlerActivity;

public class DeepLinkHandlerActivity extends BaseDeepLinkHandlerActivity {

    @Override
    protected boolean requiresUserAuth() {
        // An unset preference counts as false: not agreed yet, so links are not followed.
        return AppPrefs.getBoolean("user_auth", Boolean.FALSE);
    }

    public static String getDeepLinkTarget() {
        // The listen path needs both flags at once; in every other case, including online mode,
        // the voice broadcast path is returned.
        if (AppConfig.isOfflineMode() && AppConfig.shouldResetMainPage()) {
            return "internal/listen";
        }
        return "internal/voicebroadcast";
    }

    @Override
    protected Activity getTargetActivity() {
        return MainActivity.getCurrentActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
