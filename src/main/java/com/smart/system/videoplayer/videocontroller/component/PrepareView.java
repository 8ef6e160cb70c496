package com.smart.system.videoplayer.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

import java.util.Map;

/**
 * Covers the video before it plays: a start button while idle, a spinner while preparing.
 */
public class PrepareView extends BaseControlComponent {

    private final ImageView mStartButton;
    private final ProgressBar mLoading;
    private ControlWrapper mControlWrapper;
    private boolean mClickStart;

    public PrepareView(@NonNull Context context) {
        super(context);
        int size = ViewUtils2.dp2px(context, 48);
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setVisibility(GONE);
        addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Shows the start button while idle; a tap on this view then starts playback.
     */
    public void setClickStart() {
        mClickStart = true;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState, @Nullable Map<String, Object> extra) {
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
                setVisibility(mClickStart ? VISIBLE : GONE);
                mStartButton.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case BaseVideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                mStartButton.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onControlComponentMessage(String message, @Nullable Map<String, Object> extra) {
    }
}
