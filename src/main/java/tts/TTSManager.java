package tts;

import com.smart.system.commonlib.module.tts.StatsParams;

import speech.OnTTSProgressListener;

/**
 * The speech player as the home weather card calls it; everything is done by TtsManager.
 */
public class TTSManager {
    private static final TTSManager INSTANCE = new TTSManager();

    public static TTSManager getInstance() {
        return INSTANCE;
    }

    public void addListener(String key, OnTTSProgressListener listener) {
        TtsManager.getInstance().addListener(key, listener);
    }

    public void removeListener(String key, OnTTSProgressListener listener) {
        TtsManager.getInstance().removeListener(key, listener);
    }

    public void syncState(String key) {
        TtsManager.getInstance().syncState(key);
    }

    public void stop(String key, StatsParams params) {
        TtsManager.getInstance().stop(key, params);
    }
}
