/*
 * Times how long the layout's window stays visible and reports that time. A visible window starts
 * the shared DurationCounter. Any other visibility stops the counter and sends an
 * interadid_duration event carrying the counted duration.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import counter.DurationCounter;

import analytics.EventTracker;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;

public class InterstitialAdFrameLayout extends FrameLayout {
    DurationCounter durationCounter = new DurationCounter();

    public InterstitialAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    public InterstitialAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterstitialAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE starts counting; INVISIBLE and GONE both take the stop-and-report branch.
        if (visibility == VISIBLE) {
            durationCounter.start();
            DebugLogUtil.debug("InterstitialAdFrameLayout", "onWindowVisibilityChanged VISIBLE");
        }else {
            durationCounter.stop();
            DebugLogUtil.debug("InterstitialAdFrameLayout", "onWindowVisibilityChanged INVISIBLE");
            // The event is sent on each non-visible change, and it uses the application instance
            // rather than this view's context.
            EventTracker.onEvent(WeatherApplication.getInstance(), "interadid_duration", DataMap.create()
                    .put("duration", durationCounter.getDuration()));
        }
    }
}
