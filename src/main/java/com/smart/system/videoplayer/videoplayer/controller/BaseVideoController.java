package com.smart.system.videoplayer.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.videoplayer.videocontroller.component.BaseControlComponent;
import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The layer above the video that holds the control components, passes the player's states to
 * them, ticks their progress while playing and shows/hides them (hiding again after a timeout).
 */
public abstract class BaseVideoController extends FrameLayout {

    /** How long shown controls stay before they fade out. */
    private static final int DEFAULT_TIMEOUT_MS = 4000;

    private final List<IControlComponent> mControlComponents = new ArrayList<>();
    @Nullable
    protected ControlWrapper mControlWrapper;
    private boolean mShowing;
    private boolean mProgressRunning;
    private final Animation mShowAnim = new AlphaAnimation(0f, 1f);
    private final Animation mHideAnim = new AlphaAnimation(1f, 0f);

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !mProgressRunning) {
                return;
            }
            int position = dispatchProgress();
            if (mControlWrapper.isPlaying()) {
                // Next tick at the next whole second of the video.
                postDelayed(this, 1000 - (position % 1000));
            } else {
                mProgressRunning = false;
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim.setDuration(300);
        mHideAnim.setDuration(300);
    }

    /**
     * Called by BaseVideoView.setVideoController.
     */
    public void setMediaPlayer(@NonNull BaseVideoView videoView) {
        mControlWrapper = new ControlWrapper(videoView, this);
        for (IControlComponent component : mControlComponents) {
            component.attach(mControlWrapper);
        }
    }

    // ---- components ----

    public void addControlComponent(IControlComponent... components) {
        addControlComponent(false, components);
    }

    public void addControlComponent(boolean first, IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, first, false);
        }
    }

    /**
     * @param first put its view below all other component views
     * @param force add it again (and re-place its view) when it is already there
     */
    public void addControlComponent(IControlComponent component, boolean first, boolean force) {
        if (component == null) {
            return;
        }
        if (mControlComponents.contains(component)) {
            if (!force) {
                return;
            }
            removeControlComponent(component);
        }
        mControlComponents.add(component);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && view.getParent() == null) {
            addView(view, first ? 0 : indexFor(expectedIndexOf(view)));
        }
    }

    public void removeControlComponent(IControlComponent component) {
        if (component == null) {
            return;
        }
        mControlComponents.remove(component);
        View view = component.getView();
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
    }

    public void removeControlComponents(IControlComponent... components) {
        for (IControlComponent component : components) {
            removeControlComponent(component);
        }
    }

    /** Child index that keeps the views ordered by their expected index (higher is on top). */
    private int indexFor(int expectedIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            if (expectedIndexOf(getChildAt(i)) > expectedIndex) {
                return i;
            }
        }
        return getChildCount();
    }

    private static int expectedIndexOf(View view) {
        return view instanceof BaseControlComponent ? ((BaseControlComponent) view).getViewExpectedIndex() : 0;
    }

    // ---- states from the player ----

    public void setPlayState(int playState, @Nullable Map<String, Object> extra) {
        for (IControlComponent component : new ArrayList<>(mControlComponents)) {
            component.onPlayStateChanged(playState, extra);
        }
        switch (playState) {
            case BaseVideoView.STATE_PLAYING:
                startProgress();
                break;
            case BaseVideoView.STATE_IDLE:
                stopProgress();
                removeCallbacks(mFadeOut);
                mShowing = false;
                break;
            case BaseVideoView.STATE_PAUSED:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
            case BaseVideoView.STATE_ERROR:
                stopProgress();
                break;
            default:
                break;
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents)) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public void onFastForwardChanged(boolean fastForward, float speed) {
        for (IControlComponent component : new ArrayList<>(mControlComponents)) {
            component.onFastForwardChanged(fastForward, speed);
        }
    }

    public void sendMessage(String message, @Nullable Map<String, Object> extra) {
        for (IControlComponent component : new ArrayList<>(mControlComponents)) {
            component.onControlComponentMessage(message, extra);
        }
    }

    protected List<IControlComponent> getControlComponents() {
        return mControlComponents;
    }

    // ---- progress ----

    public void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        removeCallbacks(mShowProgress);
        post(mShowProgress);
    }

    public void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
        // One last update, so the components show where playback stopped.
        if (mControlWrapper != null && mControlWrapper.isInPlaybackState()) {
            dispatchProgress();
        }
    }

    private int dispatchProgress() {
        BaseVideoView videoView = mControlWrapper.getVideoView();
        int duration = (int) videoView.getDuration();
        int position = (int) videoView.getCurrentPosition();
        for (IControlComponent component : new ArrayList<>(mControlComponents)) {
            component.setProgress(duration, position);
        }
        return position;
    }

    // ---- show / hide ----

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (!mShowing) {
            mShowing = true;
            for (IControlComponent component : new ArrayList<>(mControlComponents)) {
                component.onVisibilityChanged(true, mShowAnim);
            }
        }
        startFadeOut("show");
    }

    public void hide() {
        removeCallbacks(mFadeOut);
        if (mShowing) {
            mShowing = false;
            for (IControlComponent component : new ArrayList<>(mControlComponents)) {
                component.onVisibilityChanged(false, mHideAnim);
            }
        }
    }

    public void toggleShowState() {
        if (mShowing) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Hides the controls after the timeout, if they are showing then.
     *
     * @param reason for logs only
     */
    public void startFadeOut(String reason) {
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, DEFAULT_TIMEOUT_MS);
    }

    public void stopFadeOut(String reason) {
        removeCallbacks(mFadeOut);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mFadeOut);
        removeCallbacks(mShowProgress);
        mProgressRunning = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mControlWrapper != null && mControlWrapper.isPlaying()) {
            startProgress();
            if (mShowing) {
                startFadeOut("attach");
            }
        }
    }
}
