package com.smart.system.videoplayer.videoplayer.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.smart.system.videoplayer.videoplayer.player.BaseVideoView;

public class Utils {

    public static String playState2str(int playState) {
        switch (playState) {
            case BaseVideoView.STATE_ERROR:
                return "STATE_ERROR";
            case BaseVideoView.STATE_IDLE:
                return "STATE_IDLE";
            case BaseVideoView.STATE_PREPARING:
                return "STATE_PREPARING";
            case BaseVideoView.STATE_PREPARED:
                return "STATE_PREPARED";
            case BaseVideoView.STATE_PLAYING:
                return "STATE_PLAYING";
            case BaseVideoView.STATE_PAUSED:
                return "STATE_PAUSED";
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                return "STATE_PLAYBACK_COMPLETED";
            case BaseVideoView.STATE_BUFFERING:
                return "STATE_BUFFERING";
            default:
                return "STATE_UNKNOWN(" + playState + ")";
        }
    }

    public static String playerState2str(int playerState) {
        switch (playerState) {
            case BaseVideoView.PLAYER_NORMAL:
                return "PLAYER_NORMAL";
            case BaseVideoView.PLAYER_FULL_SCREEN:
                return "PLAYER_FULL_SCREEN";
            default:
                return "PLAYER_UNKNOWN(" + playerState + ")";
        }
    }

    public static void removeViewFormParent(@Nullable View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
