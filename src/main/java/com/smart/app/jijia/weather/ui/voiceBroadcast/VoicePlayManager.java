package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 播报卡片（今日、15日、空气）的播放：播报数据是一组音频地址时用 MediaPlayer 依次播放，
 * 否则把数据转成一段文字交给 VoiceBroadcastManager 朗读。同一时间只播一个模块（modelName），
 * 按模块名登记的 VoicePlayListener 收到开始、段落开始/结束和结束（是否被打断）的通知。
 */
public class VoicePlayManager {
    private static final String TAG = "VoicePlayManager";
    private static final VoicePlayManager INSTANCE = new VoicePlayManager();

    /** 播放事件；段落文字为朗读的句子或音频地址 */
    public interface VoicePlayListener {
        void onStart(String modelId);

        void onStartParagraph(String text, int paragraphIndex);

        void onProgress(String text, int paragraphIndex);

        void onDone(boolean interrupt, String modelId);

        void onDoneParagraph(String text, int paragraphIndex);
    }

    /** 播放某份播报数据 */
    public class Player {
        private final Object voiceData;

        Player(Object voiceData) {
            this.voiceData = voiceData;
        }

        public void play(String modelName) {
            List<String> audio = audioSources(voiceData);
            if (audio != null) {
                playAudio(modelName, audio);
            } else {
                // 卡片上显示的段落来自播报项自己的文字，与这里生成的朗读文字分段不同，
                // 因此整段作为第0段朗读，段落通知只会指向卡片的第一段
                List<String> paragraphs = new ArrayList<>();
                String text = TextUtils.join("", VoiceBroadcastManager.buildParagraphs(modelName, voiceData));
                if (!text.isEmpty()) {
                    paragraphs.add(text);
                }
                playText(modelName, paragraphs);
            }
        }
    }

    private final Map<String, List<VoicePlayListener>> listeners = new HashMap<>();
    @Nullable
    private String playingModel;
    @Nullable
    private MediaPlayer mediaPlayer;
    private List<String> audioList = new ArrayList<>();
    private int audioIndex = -1;

    private VoicePlayManager() {
    }

    public static VoicePlayManager getInstance() {
        return INSTANCE;
    }

    public void addListener(String modelName, VoicePlayListener listener) {
        if (modelName == null || listener == null) {
            return;
        }
        List<VoicePlayListener> list = listeners.get(modelName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(modelName, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(String modelName, VoicePlayListener listener) {
        List<VoicePlayListener> list = listeners.get(modelName);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(modelName);
            }
        }
    }

    public Player getPlayer(Object voiceData) {
        return new Player(voiceData);
    }

    public void stop(String modelName) {
        if (modelName == null || !modelName.equals(playingModel)) {
            return;
        }
        if (mediaPlayer != null) {
            releaseMediaPlayer();
            finish(modelName, true);
        } else {
            // 文字朗读：由 VoiceBroadcastManager 回调 onDone(interrupted)
            VoiceBroadcastManager.getInstance().stop(modelName);
        }
    }

    private List<VoicePlayListener> listenersOf(String modelName) {
        List<VoicePlayListener> list = listeners.get(modelName);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** 数据是非空的音频地址列表时返回它，否则返回 null */
    @Nullable
    private static List<String> audioSources(Object voiceData) {
        if (!(voiceData instanceof List) || ((List<?>) voiceData).isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (Object o : (List<?>) voiceData) {
            if (!(o instanceof String) || !isAudio((String) o)) {
                return null;
            }
            result.add((String) o);
        }
        return result;
    }

    private static boolean isAudio(String s) {
        String lower = s.toLowerCase(Locale.ROOT);
        boolean location = lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("file:") || lower.startsWith("/");
        boolean audioExt = lower.endsWith(".mp3") || lower.endsWith(".wav") || lower.endsWith(".aac")
                || lower.endsWith(".m4a") || lower.endsWith(".ogg");
        return location && audioExt;
    }

    // ---------------------------------------------------------------- text

    private void playText(String modelName, List<String> paragraphs) {
        stopCurrent();
        playingModel = modelName;
        VoiceBroadcastManager.getInstance().speak(modelName, paragraphs, new VoiceBroadcastManager.SpeechListener() {
            private int currentIndex = -1;

            @Override
            public void onStart(String key) {
                for (VoicePlayListener l : listenersOf(modelName)) {
                    l.onStart(modelName);
                }
            }

            @Override
            public void onPause(String key, int paragraphIndex) {
            }

            @Override
            public void onProgress(String key, int paragraphIndex) {
                if (currentIndex >= 0 && currentIndex < paragraphs.size()) {
                    for (VoicePlayListener l : listenersOf(modelName)) {
                        l.onDoneParagraph(paragraphs.get(currentIndex), currentIndex);
                    }
                }
                currentIndex = paragraphIndex;
                String text = paragraphIndex < paragraphs.size() ? paragraphs.get(paragraphIndex) : "";
                for (VoicePlayListener l : listenersOf(modelName)) {
                    l.onStartParagraph(text, paragraphIndex);
                    l.onProgress(text, paragraphIndex);
                }
            }

            @Override
            public void onDone(boolean interrupted, String key) {
                if (currentIndex >= 0 && currentIndex < paragraphs.size()) {
                    for (VoicePlayListener l : listenersOf(modelName)) {
                        l.onDoneParagraph(paragraphs.get(currentIndex), currentIndex);
                    }
                }
                finish(modelName, interrupted);
            }

            @Override
            public void onError(String key, int errorCode) {
                DebugLogUtil.debug(TAG, "text error " + key + " " + errorCode);
            }
        });
    }

    // ---------------------------------------------------------------- audio

    private void playAudio(String modelName, List<String> sources) {
        stopCurrent();
        playingModel = modelName;
        audioList = sources;
        audioIndex = -1;
        for (VoicePlayListener l : listenersOf(modelName)) {
            l.onStart(modelName);
        }
        playNextAudio(modelName);
    }

    private void playNextAudio(String modelName) {
        if (!modelName.equals(playingModel)) {
            return;
        }
        audioIndex++;
        if (audioIndex >= audioList.size()) {
            releaseMediaPlayer();
            finish(modelName, false);
            return;
        }
        final int index = audioIndex;
        final String source = audioList.get(index);
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnPreparedListener(mp -> {
            if (mediaPlayer != mp) {
                return;
            }
            mp.start();
            for (VoicePlayListener l : listenersOf(modelName)) {
                l.onStartParagraph(source, index);
                l.onProgress(source, index);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mediaPlayer != mp) {
                return;
            }
            for (VoicePlayListener l : listenersOf(modelName)) {
                l.onDoneParagraph(source, index);
            }
            playNextAudio(modelName);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mediaPlayer == mp) {
                DebugLogUtil.debug(TAG, "audio error " + what + "/" + extra + " " + source);
                releaseMediaPlayer();
                finish(modelName, true);
            }
            return true;
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            DebugLogUtil.debug(TAG, "cannot play " + source + ": " + e);
            releaseMediaPlayer();
            finish(modelName, true);
        }
    }

    private void releaseMediaPlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    private void stopCurrent() {
        if (!TextUtils.isEmpty(playingModel)) {
            stop(playingModel);
        }
    }

    private void finish(String modelName, boolean interrupted) {
        if (!modelName.equals(playingModel)) {
            return;
        }
        playingModel = null;
        for (VoicePlayListener l : listenersOf(modelName)) {
            l.onDone(interrupted, modelName);
        }
    }
}
