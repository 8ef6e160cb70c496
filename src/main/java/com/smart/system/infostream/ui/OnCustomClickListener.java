package com.smart.system.infostream.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Click listener that lets through one click in 500 ms, so a double tap does not start a page
 * twice. Either override onSingleClick or pass a listener to forward to.
 */
public class OnCustomClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    @Nullable
    private final View.OnClickListener mTarget;
    private long mLastClickTime;

    public OnCustomClickListener() {
        this(null);
    }

    public OnCustomClickListener(@Nullable View.OnClickListener target) {
        mTarget = target;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        if (mTarget != null) {
            mTarget.onClick(v);
        }
    }
}
