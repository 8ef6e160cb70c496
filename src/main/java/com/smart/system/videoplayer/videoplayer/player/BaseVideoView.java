package com.smart.system.videoplayer.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.videoplayer.SmartAbsVideoView;
import com.smart.system.videoplayer.videoplayer.controller.BaseVideoController;
import com.smart.system.videoplayer.videoplayer.render.IRenderView;
import com.smart.system.videoplayer.videoplayer.render.RenderViewFactory;
import com.smart.system.videoplayer.videoplayer.render.TextureRenderViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A video view over Android's MediaPlayer. It plays a DataSource into a render view, keeps the play
 * state (STATE_*) and the player state (PLAYER_*: normal or full screen), and passes both to its
 * controller and to its OnStateChangeListeners. The render view and the controller sit in the
 * player container, which moves into the activity's decor view for full screen.
 */
public abstract class BaseVideoView extends SmartAbsVideoView {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private static final float FAST_FORWARD_SPEED = 2f;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(DataSource dataSource, int lastPlayState, int playState);
    }

    private final FrameLayout mPlayerContainer;
    private final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();
    @Nullable
    private BaseVideoController mVideoController;
    private RenderViewFactory mRenderViewFactory = TextureRenderViewFactory.create();
    @Nullable
    private IRenderView mRenderView;
    @Nullable
    private MediaPlayer mMediaPlayer;
    @Nullable
    private DataSource mDataSource;
    private String mPlayerId;

    private int mPlayState = STATE_IDLE;
    private int mPlayerState = PLAYER_NORMAL;
    private boolean mLooping;
    private boolean mStartWhenPrepared;
    private long mSeekWhenPrepared;
    private int mBufferedPercentage;
    private boolean mFastForwarding;

    @Nullable
    private Activity mFullScreenActivity;
    private int mOrientationBeforeFullScreen;
    private int mSystemUiBeforeFullScreen;

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- setup ----

    /** A name for this player in logs. */
    public void setId(String playerId) {
        mPlayerId = playerId;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /** Used from the next playback on. */
    public void setRenderViewFactory(@Nullable RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory != null ? renderViewFactory : TextureRenderViewFactory.create();
    }

    public void addOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        if (!mOnStateChangeListeners.contains(listener)) {
            mOnStateChangeListeners.add(listener);
        }
    }

    public void setVideoController(@Nullable BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
        }
    }

    /** Holds the render view and the controller; in full screen it sits in the decor view. */
    public FrameLayout getPlayerContainer() {
        return mPlayerContainer;
    }

    /** What start() plays next; takes effect after release() or while idle. */
    public void setDataSource(@Nullable DataSource dataSource) {
        mDataSource = dataSource;
        mSeekWhenPrepared = 0;
    }

    /** Adds an entry to the current data source's extras, which the state listeners see. */
    public void putExtras(String key, Object value) {
        if (mDataSource != null) {
            mDataSource.putExtra(key, value);
        }
    }

    // ---- playback ----

    public void start() {
        if (mPlayState == STATE_IDLE || mPlayState == STATE_ERROR) {
            startPrepare();
        } else if (mPlayState == STATE_PREPARING) {
            mStartWhenPrepared = true;
        } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    public void resume() {
        if (mPlayState == STATE_PREPARING) {
            mStartWhenPrepared = true;
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    public void pause() {
        pause(null);
    }

    /**
     * @param extra passed with the paused state to the controller's components
     */
    public void pause(@Nullable Map<String, Object> extra) {
        if (mPlayState == STATE_PREPARING) {
            mStartWhenPrepared = false;
        } else if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            stopFastForward();
            mMediaPlayer.pause();
            setKeepScreenOn(false);
            setPlayState(STATE_PAUSED, extra);
        }
    }

    /**
     * Plays again: from the start when resetPosition, else from where it was. After an error the
     * source is opened anew.
     */
    public void replay(boolean resetPosition) {
        if (mMediaPlayer != null && (isInPlaybackState() || mPlayState == STATE_PLAYBACK_COMPLETED)) {
            if (resetPosition) {
                mMediaPlayer.seekTo(0);
            }
            startInPlaybackState();
        } else {
            // The player no longer tells its position after an error: the viewing record keeps it.
            long lastPosition = mDataSource != null ? mDataSource.getPlayerBehaviorAnalysis().getCurrentPlayDuration() : 0;
            long position = resetPosition ? 0 : Math.max(mSeekWhenPrepared, lastPosition);
            mSeekWhenPrepared = position;
            startPrepare();
        }
    }

    /** Stops playback and frees the player; start() opens the data source again. */
    public void release() {
        if (mPlayState == STATE_IDLE && mMediaPlayer == null) {
            return;
        }
        stopFastForward();
        recordProgress();
        releasePlayer();
        mSeekWhenPrepared = 0;
        mBufferedPercentage = 0;
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE, null);
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && (isInPlaybackState() || mPlayState == STATE_PLAYBACK_COMPLETED)) {
            mMediaPlayer.seekTo((int) position);
        } else {
            mSeekWhenPrepared = position;
        }
    }

    /** In ms; 0 until prepared. */
    public long getDuration() {
        if (mMediaPlayer != null && (isInPlaybackState() || mPlayState == STATE_PLAYBACK_COMPLETED)) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /** In ms; 0 until prepared. */
    public long getCurrentPosition() {
        if (mMediaPlayer != null && (isInPlaybackState() || mPlayState == STATE_PLAYBACK_COMPLETED)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getBufferedPercentage() {
        return mBufferedPercentage;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /** Prepared and neither failed nor finished: the player answers position and seek. */
    public boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mPlayState != STATE_ERROR
                && mPlayState != STATE_IDLE
                && mPlayState != STATE_PREPARING
                && mPlayState != STATE_PLAYBACK_COMPLETED;
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    public int getCurrentPlayerState() {
        return mPlayerState;
    }

    // ---- fast forward ----

    /**
     * Plays faster while playing (Android 6 and later).
     *
     * @return whether fast forward started
     */
    public boolean startFastForward() {
        if (mFastForwarding || !isPlaying() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(FAST_FORWARD_SPEED));
        } catch (RuntimeException e) {
            return false;
        }
        mFastForwarding = true;
        if (mVideoController != null) {
            mVideoController.onFastForwardChanged(true, FAST_FORWARD_SPEED);
        }
        return true;
    }

    public void stopFastForward() {
        if (!mFastForwarding) {
            return;
        }
        mFastForwarding = false;
        if (mMediaPlayer != null && isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1f));
            } catch (RuntimeException ignored) {
                // The player is in a state that takes no speed; it plays at normal speed anyway
                // once restarted.
            }
        }
        if (mVideoController != null) {
            mVideoController.onFastForwardChanged(false, 1f);
        }
    }

    // ---- full screen ----

    public boolean isFullScreen() {
        return mPlayerState == PLAYER_FULL_SCREEN;
    }

    public void toggleFullScreen(@Nullable Activity activity) {
        if (isFullScreen()) {
            stopFullScreen();
        } else {
            startFullScreen(activity);
        }
    }

    /** Moves the player container over the whole activity in landscape, without system bars. */
    public void startFullScreen(@Nullable Activity activity) {
        if (activity == null || isFullScreen()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mFullScreenActivity = activity;
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSystemUiBeforeFullScreen = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(mSystemUiBeforeFullScreen
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        mOrientationBeforeFullScreen = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the player container back into this view and restores the activity. */
    public void stopFullScreen() {
        Activity activity = mFullScreenActivity;
        if (activity == null || !isFullScreen()) {
            return;
        }
        mFullScreenActivity = null;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(mPlayerContainer);
        decorView.setSystemUiVisibility(mSystemUiBeforeFullScreen);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(mOrientationBeforeFullScreen);
        setPlayerState(PLAYER_NORMAL);
    }

    // ---- states ----

    /**
     * Records the new state and tells the controller's components and the state listeners.
     */
    protected void setPlayState(int playState, @Nullable Map<String, Object> extra) {
        recordProgress();
        int lastPlayState = mPlayState;
        mPlayState = playState;
        DataSource dataSource = mDataSource;
        if (dataSource != null) {
            dataSource.getPlayerBehaviorAnalysis().onPlayStateChanged(playState);
        }
        if (mVideoController != null) {
            mVideoController.setPlayState(playState, extra);
        }
        if (dataSource != null) {
            for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
                listener.onPlayStateChanged(dataSource, lastPlayState, playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    // ---- MediaPlayer ----

    private void startPrepare() {
        DataSource dataSource = mDataSource;
        if (dataSource == null || TextUtils.isEmpty(dataSource.getUrl())) {
            return;
        }
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mBufferedPercentage = 0;
        mStartWhenPrepared = true;
        PlayerListener listener = new PlayerListener(player);
        player.setOnPreparedListener(listener);
        player.setOnCompletionListener(listener);
        player.setOnErrorListener(listener);
        player.setOnInfoListener(listener);
        player.setOnBufferingUpdateListener(listener);
        player.setOnVideoSizeChangedListener(listener);
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        player.setLooping(mLooping);

        IRenderView renderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView = renderView;
        mPlayerContainer.addView(renderView.getView(), 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        renderView.attachToPlayer(player);

        setKeepScreenOn(true);
        setPlayState(STATE_PREPARING, null);
        try {
            player.setDataSource(getContext(), Uri.parse(dataSource.getUrl()), dataSource.getHeaders());
            player.prepareAsync();
        } catch (Exception e) {
            onPlayerError();
        }
    }

    private void startInPlaybackState() {
        mMediaPlayer.start();
        if (!mFastForwarding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(1f));
            } catch (RuntimeException ignored) {
                // The player takes no speed in this state; it keeps its current speed.
            }
        }
        setKeepScreenOn(true);
        setPlayState(STATE_PLAYING, null);
    }

    private void onPlayerError() {
        stopFastForward();
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR, null);
    }

    /** Keeps how far the viewer got, while the player can still tell. */
    private void recordProgress() {
        if (mDataSource != null && isInPlaybackState()) {
            mDataSource.getPlayerBehaviorAnalysis().onProgress(getDuration(), getCurrentPosition());
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
    }

    private class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnVideoSizeChangedListener {

        private final MediaPlayer mPlayer;

        PlayerListener(MediaPlayer player) {
            mPlayer = player;
        }

        /** Callbacks of a player that was already released are dropped. */
        private boolean isCurrent() {
            return mPlayer == mMediaPlayer;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (!isCurrent()) {
                return;
            }
            setPlayState(STATE_PREPARED, null);
            if (mSeekWhenPrepared > 0) {
                mp.seekTo((int) mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            if (mStartWhenPrepared) {
                startInPlaybackState();
            } else {
                setKeepScreenOn(false);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!isCurrent()) {
                return;
            }
            stopFastForward();
            if (mDataSource != null) {
                long duration = mp.getDuration();
                mDataSource.getPlayerBehaviorAnalysis().onProgress(duration, duration);
            }
            setKeepScreenOn(false);
            setPlayState(STATE_PLAYBACK_COMPLETED, null);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (isCurrent()) {
                onPlayerError();
            }
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (!isCurrent()) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mPlayState == STATE_PLAYING) {
                setPlayState(STATE_BUFFERING, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mPlayState == STATE_BUFFERING) {
                setPlayState(mp.isPlaying() ? STATE_PLAYING : STATE_PAUSED, null);
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (isCurrent()) {
                mBufferedPercentage = percent;
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (isCurrent() && mRenderView != null) {
                mRenderView.setVideoSize(width, height);
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseVideoView{" + mPlayerId + ", playState=" + mPlayState + ", playerState=" + mPlayerState
                + ", " + mDataSource + "}";
    }
}
