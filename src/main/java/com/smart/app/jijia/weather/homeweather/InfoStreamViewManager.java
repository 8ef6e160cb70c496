package com.smart.app.jijia.weather.homeweather;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.ISmartInfoWidget;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoWidgetParams;

/**
 * Keeps the one news feed widget of the app. The home list and the news tab take its view in
 * turn, so the feed keeps its place and content when it moves between them. Created on first
 * use, released when the main page is destroyed.
 */
public class InfoStreamViewManager {

    private static final InfoStreamViewManager INSTANCE = new InfoStreamViewManager();

    @Nullable
    private ISmartInfoWidget widget;
    private boolean resumed;

    private InfoStreamViewManager() {
    }

    public static InfoStreamViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * The feed widget, created with the given context the first time.
     */
    @NonNull
    public ISmartInfoWidget getWidget(Context context) {
        if (widget == null) {
            SmartInfoWidgetParams params = SmartInfoWidgetParams.obtain()
                    .setStartSource("weather")
                    .setListPageVoiceEnabled(true);
            widget = SmartInfoStream.getInstance().createInfoWidget(context, params);
            resumed = false;
        }
        return widget;
    }

    /**
     * The feed is shown: it goes on loading and playing.
     */
    public void resumeWidget() {
        if (widget != null && !resumed) {
            resumed = true;
            widget.onResume();
        }
    }

    /**
     * The feed is hidden.
     */
    public void pauseWidget() {
        if (widget != null && resumed) {
            resumed = false;
            widget.onPause();
        }
    }

    /**
     * Releases the widget; the next {@link #getWidget} builds a new one.
     */
    public void destroyWidget() {
        if (widget != null) {
            widget.onDestroy();
            widget = null;
        }
        resumed = false;
    }
}
