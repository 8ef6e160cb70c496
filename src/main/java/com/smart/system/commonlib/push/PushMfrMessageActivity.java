package com.smart.system.commonlib.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Opened by a phone maker's push channel with the message as JSON in the "body" extra. The
 * message goes to dealWithCustomAction, then to the push center's handler; when neither takes
 * it, the app's launch page opens. The page closes itself at once.
 */
public abstract class PushMfrMessageActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(@Nullable Intent intent) {
        UMessage msg = null;
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (!TextUtils.isEmpty(body)) {
            try {
                msg = new UMessage(new JSONObject(body));
            } catch (Exception ignored) {
            }
        }
        boolean handled = msg != null && (dealWithCustomAction(msg) || PushCenter.getInstance().handleMessage(this, msg));
        if (!handled) {
            CallbackUtils.openDefaultPage(this);
        }
    }

    /**
     * Handles the message; true when it was handled.
     */
    protected abstract boolean dealWithCustomAction(@NonNull UMessage msg);
}
