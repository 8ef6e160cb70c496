package com.smart.system.videoplayer.videoplayer.render;

import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The view a player draws its frames into.
 */
public interface IRenderView {

    /** Hands the player a surface, now or as soon as one exists. */
    void attachToPlayer(@NonNull MediaPlayer player);

    /** Video size in pixels, so the view can keep the video's aspect ratio. */
    void setVideoSize(int videoWidth, int videoHeight);

    View getView();

    void release();
}
