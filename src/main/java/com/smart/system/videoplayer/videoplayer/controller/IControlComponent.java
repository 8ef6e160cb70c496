package com.smart.system.videoplayer.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * A part of a video controller (a control bar, an overlay...). The controller hands it a
 * ControlWrapper and tells it about state changes; play states are BaseVideoView.STATE_*, player
 * states BaseVideoView.PLAYER_*.
 */
public interface IControlComponent {

    void attach(@NonNull ControlWrapper controlWrapper);

    /**
     * The view the controller shows above the video, or null for a component without one. A view
     * that already has a parent stays where it is.
     */
    @Nullable
    View getView();

    /** The controls were shown (true) or hidden; anim is the suggested animation, may be null. */
    void onVisibilityChanged(boolean isVisible, @Nullable Animation anim);

    void onPlayStateChanged(int playState, @Nullable Map<String, Object> extra);

    void onPlayerStateChanged(int playerState);

    /** Periodic progress while playing, in milliseconds. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    /** A message one component sent to all others through ControlWrapper.sendMessage. */
    void onControlComponentMessage(String message, @Nullable Map<String, Object> extra);

    /** Fast forward (long press) started or ended; speed is the playback speed now in use. */
    default void onFastForwardChanged(boolean fastForward, float speed) {
    }
}
