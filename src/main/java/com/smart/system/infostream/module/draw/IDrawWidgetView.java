package com.smart.system.infostream.module.draw;

import android.view.View;

import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.view.VideoPlayerView;

/**
 * The full-screen video drawer as its host drives it: page lifecycle, back key, and entering from
 * a video playing in a list.
 */
public interface IDrawWidgetView {

    View getView();

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    boolean onBackPressed();

    boolean isShowing();

    /** Opens the drawer from a tap on a list video, taking over its player. */
    void processClickEnter(IBaseNews baseNews, VideoPlayerView videoPlayerView);

    /** A drag from a list video has started to pull the drawer open. */
    void processDragEnterStart(IBaseNews baseNews, VideoPlayerView videoPlayerView);

    void processEnterDragging(float dx, float dy);

    void processDragEnterEnd(float distanceY, float velocityY, Runnable endAction);

    void setDrawWidgetViewCallback(DrawWidgetViewCallback callback);
}
