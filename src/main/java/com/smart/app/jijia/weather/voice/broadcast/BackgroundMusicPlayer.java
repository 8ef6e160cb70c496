package com.smart.app.jijia.weather.voice.broadcast;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * 语音播报页的背景音乐：循环播放一段轻音乐。朗读时 duck 压低音量（或 pause 暂停），
 * 朗读结束 unduck / resume 恢复。stop 之后可以再次 start；release 释放播放器。
 */
public class BackgroundMusicPlayer {
    private static final String TAG = "BackgroundMusicPlayer";
    private static final float NORMAL_VOLUME = 0.35f;
    private static final float DUCK_VOLUME = 0.08f;

    private final Context context;
    @Nullable
    private MediaPlayer player;
    /** start 之后、stop/release 之前为 true；pause 不改变它，resume 据此决定是否继续 */
    private boolean started;
    private boolean ducked;

    public BackgroundMusicPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** 提前创建并准备好播放器 */
    public void prepare() {
        if (player != null) {
            return;
        }
        try {
            player = MediaPlayer.create(context, R.raw.voice_broadcast_background,
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build(),
                    android.media.AudioManager.AUDIO_SESSION_ID_GENERATE);
        } catch (RuntimeException e) {
            DebugLogUtil.debug(TAG, "prepare failed: " + e);
            player = null;
        }
        if (player != null) {
            player.setLooping(true);
            applyVolume();
        }
    }

    public void start() {
        prepare();
        started = true;
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (started && player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /** 朗读时压低音量 */
    public void duck() {
        ducked = true;
        applyVolume();
    }

    public void unduck() {
        ducked = false;
        applyVolume();
    }

    public void stop() {
        started = false;
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.seekTo(0);
        }
    }

    public void release() {
        started = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void applyVolume() {
        if (player != null) {
            float v = ducked ? DUCK_VOLUME : NORMAL_VOLUME;
            player.setVolume(v, v);
        }
    }
}
