package com.smart.system.videoplayer.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.controller.IGestureComponent;
import com.smart.system.videoplayer.videoplayer.util.PlayerUtils;

import java.util.Map;

/**
 * Shows where a horizontal seek slide on the video would jump to ("01:23 / 04:56").
 */
public class GestureView extends BaseControlComponent implements IGestureComponent {

    private final TextView mPositionText;

    public GestureView(@NonNull Context context) {
        super(context);
        mPositionText = new TextView(context);
        mPositionText.setTextColor(Color.WHITE);
        mPositionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = ViewUtils2.dp2px(context, 10);
        mPositionText.setPadding(pad, pad, pad, pad);
        mPositionText.setBackgroundColor(0x80000000);
        mPositionText.setVisibility(GONE);
        addView(mPositionText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onStartSlide() {
        mPositionText.setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        mPositionText.setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mPositionText.setText(PlayerUtils.stringForTime(slidePosition) + " / " + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState, @Nullable Map<String, Object> extra) {
        mPositionText.setVisibility(GONE);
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
