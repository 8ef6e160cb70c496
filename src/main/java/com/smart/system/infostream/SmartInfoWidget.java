package com.smart.system.infostream;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.newscard.view.NewsCardPagerView;

/**
 * The news feed widget the host places in its pages: the news card pager (channels and their
 * news) as one view, which the host moves between its pages and drives through the page
 * lifecycle. The channels are asked for when the feed is first resumed.
 */
class SmartInfoWidget implements ISmartInfoWidget {

    private static final String TAG = "SmartInfoWidget";

    private final NewsCardPagerView view;
    private final SmartInfoWidgetParams params;
    private boolean autoReadTextEnable;
    private boolean resumed;
    private boolean destroyed;

    SmartInfoWidget(@NonNull Context context, @NonNull SmartInfoWidgetParams params) {
        this.params = params;
        this.view = new NewsCardPagerView(context, params);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setAutoReadTextEnable(boolean enable) {
        autoReadTextEnable = enable && params.isListPageVoiceEnabled();
        DebugLogUtil.d(TAG, "setAutoReadTextEnable %s", autoReadTextEnable);
    }

    @Override
    public void onResume() {
        if (!destroyed && !resumed) {
            resumed = true;
            DebugLogUtil.d(TAG, "onResume from %s", params.getStartSource());
            view.loadChannelsIfNeeded();
        }
    }

    @Override
    public void onPause() {
        if (resumed) {
            resumed = false;
            // Reading aloud stops with the page that showed the feed.
            autoReadTextEnable = false;
        }
    }

    @Override
    public void onDestroy() {
        onPause();
        destroyed = true;
        view.destroy();
    }
}
