package com.smart.system.videoplayer.videoplayer.player;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * What the user has watched of one data source, all in milliseconds: the video's length, the
 * position last reached, the furthest position reached and the time actually spent playing.
 * BaseVideoView feeds it with play states and progress.
 */
public class PlayerBehaviorAnalysis {

    private long mTotalDuration;
    private long mCurrentPlayDuration;
    private long mMaxPlayDuration;
    private long mRealPlayDuration;
    /** Uptime when the current playing stretch began, or -1 while not playing. */
    private long mPlayingSince = -1;

    void onPlayStateChanged(int playState) {
        if (playState == BaseVideoView.STATE_PLAYING) {
            if (mPlayingSince < 0) {
                mPlayingSince = SystemClock.uptimeMillis();
            }
        } else {
            stopPlayingClock();
        }
    }

    void onProgress(long duration, long position) {
        if (duration > 0) {
            mTotalDuration = duration;
        }
        mCurrentPlayDuration = position;
        mMaxPlayDuration = Math.max(mMaxPlayDuration, position);
    }

    private void stopPlayingClock() {
        if (mPlayingSince >= 0) {
            mRealPlayDuration += SystemClock.uptimeMillis() - mPlayingSince;
            mPlayingSince = -1;
        }
    }

    public long getTotalDuration() {
        return mTotalDuration;
    }

    public long getCurrentPlayDuration() {
        return mCurrentPlayDuration;
    }

    public long getMaxPlayDuration() {
        return mMaxPlayDuration;
    }

    public long getRealPlayDuration() {
        long running = mPlayingSince >= 0 ? SystemClock.uptimeMillis() - mPlayingSince : 0;
        return mRealPlayDuration + running;
    }

    @NonNull
    @Override
    public String toString() {
        return "PlayerBehaviorAnalysis{total=" + mTotalDuration + ", current=" + mCurrentPlayDuration
                + ", max=" + mMaxPlayDuration + ", real=" + getRealPlayDuration() + "}";
    }
}
