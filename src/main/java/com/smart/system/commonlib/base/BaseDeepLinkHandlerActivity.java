package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;

/**
 * Receives deep links and passes them on, then closes. Until the user has given the authorization
 * the links need (requiresUserAuth, the accepted user agreement), the link is dropped and the
 * app's launch page opens instead. Then the link is handed to the running target activity, or to
 * the launch page, which opens it once the app is up.
 */
public abstract class BaseDeepLinkHandlerActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(getIntent());
        finish();
    }

    private void dispatch(@Nullable Intent source) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch == null) {
            return;
        }
        if (requiresUserAuth() && source != null) {
            Activity target = getTargetActivity();
            if (target != null && !target.isFinishing()) {
                launch.setClass(this, target.getClass());
            }
            launch.setData(source.getData());
            if (source.getExtras() != null) {
                launch.putExtras(source.getExtras());
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        CallbackUtils.startActivity(this, launch);
    }

    /**
     * Whether the user has given the authorization links require (accepted the user agreement);
     * only then are links followed.
     */
    protected abstract boolean requiresUserAuth();

    /**
     * The running activity that should receive the link, or null.
     */
    @Nullable
    protected abstract Activity getTargetActivity();
}
