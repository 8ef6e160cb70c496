package com.smart.system.commonlib.push;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.JsonUtils;

/**
 * Opened when a push notification is clicked, with the action as JSON in the "pushAction" extra.
 * It carries out the action (or opens the default page) and closes at once.
 */
public class SmartPushNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent() != null ? getIntent().getStringExtra("pushAction") : null;
        PushAction action = JsonUtils.fromJson(json, PushAction.class);
        PushUtils.handleCustomAction(this, action);
        finish();
    }
}
