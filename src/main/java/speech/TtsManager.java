package speech;

import com.smart.system.commonlib.module.tts.StatsParams;

/**
 * The speech player as the voice cards call it; everything is spoken by tts.TtsManager.
 */
public class TtsManager {
    private static final TtsManager INSTANCE = new TtsManager();

    public static TtsManager getInstance() {
        return INSTANCE;
    }

    public void speak(TtsRequest request, OnTTSProgressListener listener) {
        tts.TtsManager.getInstance().speak(request.build(), listener);
    }

    public void addListener(String key, OnTTSProgressListener listener) {
        tts.TtsManager.getInstance().addListener(key, listener);
    }

    public void removeListener(String key, OnTTSProgressListener listener) {
        tts.TtsManager.getInstance().removeListener(key, listener);
    }

    public void stop(String key, StatsParams params) {
        tts.TtsManager.getInstance().stop(key, params);
    }
}
