package com.smart.system.videoplayer.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.smart.system.videoplayer.videoplayer.util.PlayerUtils;

import java.util.Map;

/**
 * Top bar in full screen: a back button that leaves full screen, and the title. It shows and hides
 * with the controls.
 */
public class TitleView extends BaseControlComponent {

    private final LinearLayout mTitleBar;
    private final TextView mTitle;
    private ControlWrapper mControlWrapper;

    public TitleView(@NonNull Context context) {
        super(context);
        mTitleBar = new LinearLayout(context);
        mTitleBar.setOrientation(LinearLayout.HORIZONTAL);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundColor(0x80000000);
        int pad = ViewUtils2.dp2px(context, 12);
        mTitleBar.setPadding(pad, pad, pad, pad);
        mTitleBar.setVisibility(GONE);
        // Taps on the bar stay on the bar.
        mTitleBar.setClickable(true);

        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        back.setPadding(0, 0, pad, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
                }
            }
        });
        mTitleBar.addView(back);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitleBar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(@Nullable String title) {
        mTitle.setText(title);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
        boolean show = isVisible && mControlWrapper != null && mControlWrapper.isFullScreen();
        if (show == (mTitleBar.getVisibility() == VISIBLE)) {
            return;
        }
        mTitleBar.setVisibility(show ? VISIBLE : GONE);
        if (anim != null) {
            mTitleBar.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState, @Nullable Map<String, Object> extra) {
        if (playState == BaseVideoView.STATE_IDLE || playState == BaseVideoView.STATE_ERROR) {
            mTitleBar.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState != BaseVideoView.PLAYER_FULL_SCREEN) {
            mTitleBar.setVisibility(GONE);
        }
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
