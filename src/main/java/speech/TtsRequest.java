package speech;

import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.List;

/**
 * Builds a paragraph request for speech.TtsManager:
 * TtsRequest.create().setModelName(..).setTexts(..).setTag(..).
 */
public class TtsRequest {
    private final tts.TtsRequest request = new tts.TtsRequest();

    public static TtsRequest create() {
        return new TtsRequest();
    }

    public TtsRequest setModelName(String modelName) {
        request.setModelName(modelName);
        return this;
    }

    public TtsRequest setTexts(List<String> texts) {
        request.setTexts(texts);
        return this;
    }

    public TtsRequest setTag(String tag) {
        request.setTag(tag);
        return this;
    }

    public TtsRequest putExtra(String key, Object value) {
        request.putExtra(key, value);
        return this;
    }

    public TtsRequest setStatsParams(StatsParams statsParams) {
        request.setStatsParams(statsParams);
        return this;
    }

    public tts.TtsRequest build() {
        return request;
    }
}
