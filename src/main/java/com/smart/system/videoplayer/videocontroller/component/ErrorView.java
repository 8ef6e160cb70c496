package com.smart.system.videoplayer.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

import java.util.Map;

/**
 * Shown while playback has failed: a message and a retry button that opens the video again.
 */
public class ErrorView extends BaseControlComponent {

    private ControlWrapper mControlWrapper;

    public ErrorView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        // Taps on the error page do not reach the controller below.
        setClickable(true);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView message = new TextView(context);
        message.setText("视频加载失败");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        panel.addView(message);

        TextView retry = new TextView(context);
        retry.setText("点击重试");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = ViewUtils2.dp2px(context, 16);
        int padV = ViewUtils2.dp2px(context, 6);
        retry.setPadding(padH, padV, padH, padV);
        retry.setBackgroundColor(0x33FFFFFF);
        LinearLayout.LayoutParams retryLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryLp.topMargin = ViewUtils2.dp2px(context, 12);
        panel.addView(retry, retryLp);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    setVisibility(GONE);
                    mControlWrapper.replay(false);
                }
            }
        });

        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        setVisibility(playState == BaseVideoView.STATE_ERROR ? VISIBLE : GONE);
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
