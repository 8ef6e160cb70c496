package com.smart.system.videoplayer.videoplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.smart.system.videoplayer.videocontroller.StandardVideoController;
import com.smart.system.videoplayer.videocontroller.component.ErrorView;
import com.smart.system.videoplayer.videocontroller.component.PrepareView;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.controller.IControlComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The player over Android's MediaPlayer, as the news video pages drive it through its controller. */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewTest {

    private static final int LENGTH_MS = 5000;

    private final List<Integer> mStates = new ArrayList<>();
    private final List<ShadowMediaPlayer> mPlayers = new ArrayList<>();
    private boolean mSourceBroken;
    private Activity mActivity;
    private VideoView mVideoView;
    private PrepareView mPrepareView;
    private ErrorView mErrorView;
    private ControlWrapper mControlWrapper;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> mSourceBroken ? null : new MediaInfo(LENGTH_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mVideoView = new VideoView(mActivity);
        StandardVideoController controller = new StandardVideoController(mActivity);
        mPrepareView = new PrepareView(mActivity);
        mPrepareView.setClickStart();
        mErrorView = new ErrorView(mActivity);
        controller.addControlComponent(mErrorView, mPrepareView, new StateRecorder());
        mVideoView.setVideoController(controller);
        mActivity.setContentView(mVideoView);
        mVideoView.setDataSource(DataSource.obtain().setUrl("http://127.0.0.1/news/v1.mp4", "http://127.0.0.1/news/v1.mp4"));
    }

    @Test
    public void tapPlaysThenPausesCompletesAndReplays() {
        mPrepareView.performClick();
        assertEquals(List.of(BaseVideoView.STATE_PREPARING), mStates);
        assertEquals(View.VISIBLE, mPrepareView.getVisibility());

        ShadowLooper.idleMainLooper();
        assertEquals(List.of(BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PREPARED, BaseVideoView.STATE_PLAYING), mStates);
        assertTrue(mVideoView.isPlaying());
        assertTrue(mVideoView.getKeepScreenOn());
        assertEquals(View.GONE, mPrepareView.getVisibility());
        assertEquals(LENGTH_MS, mVideoView.getDuration());

        ShadowMediaPlayer player = mPlayers.get(0);
        player.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals(BaseVideoView.STATE_BUFFERING, mVideoView.getCurrentPlayState());
        player.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(BaseVideoView.STATE_PLAYING, mVideoView.getCurrentPlayState());

        mControlWrapper.togglePlay();
        assertEquals(BaseVideoView.STATE_PAUSED, mVideoView.getCurrentPlayState());
        assertFalse(mVideoView.getKeepScreenOn());
        mControlWrapper.togglePlay();
        assertEquals(BaseVideoView.STATE_PLAYING, mVideoView.getCurrentPlayState());

        ShadowLooper.idleMainLooper(LENGTH_MS + 100, TimeUnit.MILLISECONDS);
        assertEquals(BaseVideoView.STATE_PLAYBACK_COMPLETED, mVideoView.getCurrentPlayState());
        assertFalse(mVideoView.getKeepScreenOn());
        PlayerBehaviorAnalysis watched = mVideoView.getDataSource().getPlayerBehaviorAnalysis();
        assertEquals(LENGTH_MS, watched.getTotalDuration());
        assertEquals(LENGTH_MS, watched.getMaxPlayDuration());

        mControlWrapper.replay(true);
        assertEquals(BaseVideoView.STATE_PLAYING, mVideoView.getCurrentPlayState());
        assertEquals(0, mVideoView.getCurrentPosition(), 50);

        mVideoView.release();
        assertEquals(BaseVideoView.STATE_IDLE, mVideoView.getCurrentPlayState());
        assertEquals(View.VISIBLE, mPrepareView.getVisibility());
    }

    @Test
    public void failureShowsErrorViewAndRetryResumesWhereItFailed() {
        mSourceBroken = true;
        mVideoView.start();
        assertEquals(BaseVideoView.STATE_ERROR, mVideoView.getCurrentPlayState());
        assertEquals(View.VISIBLE, mErrorView.getVisibility());

        mSourceBroken = false;
        retryButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BaseVideoView.STATE_PLAYING, mVideoView.getCurrentPlayState());
        assertEquals(View.GONE, mErrorView.getVisibility());

        // a failure while playing: the retry goes on from where it stopped
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        mPlayers.get(mPlayers.size() - 1).invokeErrorListener(1, -1004);
        assertEquals(BaseVideoView.STATE_ERROR, mVideoView.getCurrentPlayState());
        assertFalse(mVideoView.isPlaying());
        retryButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BaseVideoView.STATE_PLAYING, mVideoView.getCurrentPlayState());
        assertEquals(2000, mVideoView.getCurrentPosition(), 50);
    }

    @Test
    public void pauseWhilePreparingHoldsPlaybackAndFullScreenMovesIntoTheWindow() {
        mVideoView.seekTo(1500);
        mVideoView.start();
        mVideoView.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(BaseVideoView.STATE_PREPARED, mVideoView.getCurrentPlayState());
        assertFalse(mVideoView.isPlaying());
        mVideoView.resume();
        assertEquals(BaseVideoView.STATE_PLAYING, mVideoView.getCurrentPlayState());
        assertEquals(1500, mVideoView.getCurrentPosition(), 50);

        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mControlWrapper.toggleFullScreen(mActivity);
        assertTrue(mControlWrapper.isFullScreen());
        assertEquals(decor, mVideoView.getPlayerContainer().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, mActivity.getRequestedOrientation());
        mControlWrapper.toggleFullScreen(mActivity);
        assertEquals(BaseVideoView.PLAYER_NORMAL, mVideoView.getCurrentPlayerState());
        assertEquals(mVideoView, mVideoView.getPlayerContainer().getParent());
        assertTrue(mVideoView.isPlaying());
    }

    private View retryButton() {
        return ((ViewGroup) mErrorView.getChildAt(0)).getChildAt(1);
    }

    /** A component that notes the play states the controller passes on. */
    private class StateRecorder implements IControlComponent {
        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState, Map<String, Object> extra) {
            mStates.add(playState);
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
        public void onControlComponentMessage(String message, Map<String, Object> extra) {
        }
    }
}
