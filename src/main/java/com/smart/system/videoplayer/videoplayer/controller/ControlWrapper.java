package com.smart.system.videoplayer.videoplayer.controller;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

import java.util.Map;

/**
 * What a control component may do: the player's operations and the controller's, in one place.
 */
public class ControlWrapper {

    private final BaseVideoView mVideoView;
    private final BaseVideoController mController;

    public ControlWrapper(@NonNull BaseVideoView videoView, @NonNull BaseVideoController controller) {
        mVideoView = videoView;
        mController = controller;
    }

    // ---- player ----

    public BaseVideoView getVideoView() {
        return mVideoView;
    }

    public void start() {
        mVideoView.start();
    }

    public void resume() {
        mVideoView.resume();
    }

    public void replay(boolean resetPosition) {
        mVideoView.replay(resetPosition);
    }

    public void togglePlay() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    public void seekTo(long position) {
        mVideoView.seekTo(position);
    }

    public long getDuration() {
        return mVideoView.getDuration();
    }

    public int getBufferedPercentage() {
        return mVideoView.getBufferedPercentage();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public boolean isInPlaybackState() {
        return mVideoView.isInPlaybackState();
    }

    public int getPlayState() {
        return mVideoView.getCurrentPlayState();
    }

    public int getPlayerState() {
        return mVideoView.getCurrentPlayerState();
    }

    public boolean isFullScreen() {
        return mVideoView.isFullScreen();
    }

    public void toggleFullScreen(@Nullable Activity activity) {
        mVideoView.toggleFullScreen(activity);
    }

    /**
     * @return whether fast forward started (only while playing)
     */
    public boolean startFastForward() {
        return mVideoView.startFastForward();
    }

    public void stopFastForward() {
        mVideoView.stopFastForward();
    }

    // ---- controller ----

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void startFadeOut(String reason) {
        mController.startFadeOut(reason);
    }

    public void stopFadeOut(String reason) {
        mController.stopFadeOut(reason);
    }

    /** Passes a message to every component's onControlComponentMessage. */
    public void sendMessage(String message, @Nullable Map<String, Object> extra) {
        mController.sendMessage(message, extra);
    }
}
