package com.smart.system.infostream.ui.videoDetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoVpLayoutVodControlViewBinding;
import com.smart.system.infostream.ui.OnCustomEventListener;
import com.smart.system.videoplayer.videocontroller.component.BaseControlComponent;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;
import com.smart.system.videoplayer.videoplayer.util.PlayerUtils;

import java.util.Map;

/**
 * 点播控制条：播放/暂停、进度拖动、当前/总时长、全屏按钮；控制条隐藏时底部显示细进度条。
 * With sticky-on-top enabled (the player pinned at the top of a page) the thin progress bar stays
 * on while the bar is hidden; otherwise nothing shows then.
 */
public class ComponentVodControlView extends BaseControlComponent implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "ComponentVodControlView";
    private static final int PROGRESS_MAX = 1000;

    private final SmartInfoVpLayoutVodControlViewBinding mBinding;
    private ControlWrapper mControlWrapper;
    @Nullable
    private OnCustomEventListener mOnCustomEventListener;
    private boolean mStickyOnTopEnable;
    private boolean mIsDragging;
    private boolean mControlsVisible;

    public ComponentVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public ComponentVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = SmartInfoVpLayoutVodControlViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.fullscreen.setOnClickListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.seekBar.setMax(PROGRESS_MAX);
        mBinding.seekBar.setOnSeekBarChangeListener(this);
        mBinding.bottomProgress.setMax(PROGRESS_MAX);
        mBinding.ivPlay.setImageResource(android.R.drawable.ic_media_play);
        mBinding.bottomContainer.setVisibility(GONE);
        mBinding.bottomProgress.setVisibility(GONE);
        setVisibility(GONE);
    }

    public ComponentVodControlView setOnCustomEventListener(@Nullable OnCustomEventListener onCustomEventListener) {
        mOnCustomEventListener = onCustomEventListener;
        return this;
    }

    /**
     * Returns this, so it can be passed on directly when the component is added or removed.
     */
    public ComponentVodControlView setStickyOnTopEnable(boolean stickyOnTopEnable) {
        mStickyOnTopEnable = stickyOnTopEnable;
        updateBottomProgressVisibility();
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
        mControlsVisible = isVisible;
        mBinding.bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        if (isVisible && anim != null) {
            mBinding.bottomContainer.startAnimation(anim);
        }
        updateBottomProgressVisibility();
    }

    private void updateBottomProgressVisibility() {
        mBinding.bottomProgress.setVisibility(!mControlsVisible && mStickyOnTopEnable ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState, @Nullable Map<String, Object> extra) {
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mBinding.bottomProgress.setProgress(0);
                mBinding.bottomProgress.setSecondaryProgress(0);
                mBinding.seekBar.setProgress(0);
                mBinding.seekBar.setSecondaryProgress(0);
                break;
            case BaseVideoView.STATE_ERROR:
            case BaseVideoView.STATE_PREPARING:
            case BaseVideoView.STATE_PREPARED:
                setVisibility(GONE);
                break;
            case BaseVideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                mBinding.ivPlay.setImageResource(android.R.drawable.ic_media_pause);
                if (mControlWrapper != null) {
                    mControlWrapper.startProgress();
                }
                break;
            case BaseVideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                mBinding.ivPlay.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mBinding.fullscreen.setSelected(playerState == BaseVideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            int progress = (int) (position * 1.0 / duration * PROGRESS_MAX);
            mBinding.seekBar.setEnabled(true);
            mBinding.seekBar.setProgress(progress);
            mBinding.bottomProgress.setProgress(progress);
        } else {
            mBinding.seekBar.setEnabled(false);
        }
        if (mControlWrapper != null) {
            int buffered = mControlWrapper.getBufferedPercentage();
            int secondary = buffered >= 95 ? PROGRESS_MAX : buffered * PROGRESS_MAX / 100;
            mBinding.seekBar.setSecondaryProgress(secondary);
            mBinding.bottomProgress.setSecondaryProgress(secondary);
        }
        mBinding.totalTime.setText(PlayerUtils.stringForTime(duration));
        mBinding.currTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onControlComponentMessage(String message, @Nullable Map<String, Object> extra) {
    }

    @Override
    public void onClick(View v) {
        if (mControlWrapper == null) {
            return;
        }
        if (v == mBinding.fullscreen) {
            DebugLogUtil.d(TAG, "click fullscreen, isFullScreen:%s", mControlWrapper.isFullScreen());
            OnCustomEventListener.send(mOnCustomEventListener, "click_fullscreen", null);
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (v == mBinding.ivPlay) {
            mControlWrapper.togglePlay();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || mControlWrapper == null) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        mBinding.currTime.setText(PlayerUtils.stringForTime((int) (duration * progress / PROGRESS_MAX)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper != null) {
            mControlWrapper.stopProgress();
            mControlWrapper.stopFadeOut("VodControlView_seek");
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper == null) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        mControlWrapper.seekTo(duration * seekBar.getProgress() / PROGRESS_MAX);
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut("VodControlView_seek");
    }
}
