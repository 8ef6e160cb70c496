package tts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One thing to speak: a single text or a list of paragraphs, spoken in order, with the voice to
 * use and the names listeners and stop calls find it under. Setters return this so a request is
 * built in one expression.
 */
public class TtsRequest {
    private String id;
    private String text;
    private List<String> texts;
    private String voice;
    private String modelName;
    private String tag;
    private final Map<String, Object> extras = new HashMap<>();
    private StatsParams statsParams;

    public static TtsRequest create() {
        return new TtsRequest();
    }

    public TtsRequest setId(String id) {
        this.id = id;
        return this;
    }

    public TtsRequest setText(String text) {
        this.text = text;
        return this;
    }

    public TtsRequest setTexts(List<String> texts) {
        this.texts = texts == null ? null : new ArrayList<>(texts);
        return this;
    }

    public TtsRequest setVoice(String voice) {
        this.voice = voice;
        return this;
    }

    public TtsRequest setModelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    public TtsRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TtsRequest putExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public TtsRequest setStatsParams(StatsParams statsParams) {
        this.statsParams = statsParams;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * The name listeners and stop calls use for this request: the tag, else the id, else the
     * model name.
     */
    public String getKey() {
        if (tag != null) {
            return tag;
        }
        return id != null ? id : modelName;
    }

    /**
     * The paragraphs spoken one after another: the list when one was set, else the single text.
     */
    @NonNull
    public List<String> getParagraphs() {
        if (texts != null && !texts.isEmpty()) {
            return Collections.unmodifiableList(texts);
        }
        if (text != null) {
            return Collections.singletonList(text);
        }
        return Collections.emptyList();
    }

    public String getVoice() {
        return voice;
    }

    @NonNull
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Nullable
    public StatsParams getStatsParams() {
        return statsParams;
    }

    @NonNull
    @Override
    public String toString() {
        return "TtsRequest{key=" + getKey() + ", paragraphs=" + getParagraphs().size() + ", voice=" + voice + "}";
    }
}
