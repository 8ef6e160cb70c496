package broadcast;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.place.AdPlaceBean;
import model.CardModel;

/**
 * One card of the voice broadcast pages: its content (data) and card type, the weather and
 * region it speaks about, its model name (the key its speech is found under), its title and
 * subtitle (together the text spoken, split into paragraphs at sentence ends), the ad place shown
 * with it, its position and whether it was played. It is the CardModel the card holders bind:
 * content, type, weather, region and ad place are held there.
 */
public class VoiceBroadcastItem<T> extends CardModel<T> {
    private List<Weather15DayBean> forecasts = new ArrayList<>();
    private String modelName;
    private String title;
    private String subtitle;
    private int position;
    private boolean played;
    private String voiceName;

    public VoiceBroadcastItem(T data, int type) {
        super(type, data, null, null);
    }

    public T getContent() {
        return getData();
    }

    public int getType() {
        return type;
    }

    public void setForecasts(List<Weather15DayBean> forecasts) {
        this.forecasts = forecasts == null ? new ArrayList<>() : forecasts;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public AdPlaceBean getAdData() {
        return getAdPlace();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    /** The TTS voice to speak with; null for the engine's default. */
    public String getVoiceName() {
        return voiceName;
    }

    /** What the voice player speaks for the cards it handles: the card's content. */
    public Object getVoiceData() {
        return getData();
    }

    /** The title and subtitle as one text. */
    @NonNull
    public String getSpeakText() {
        StringBuilder sb = new StringBuilder();
        if (title != null && !title.isEmpty()) {
            sb.append(title);
        }
        if (subtitle != null && !subtitle.isEmpty()) {
            if (sb.length() > 0 && !endsSentence(sb.charAt(sb.length() - 1))) {
                sb.append('。');
            }
            sb.append(subtitle);
        }
        return sb.toString();
    }

    /** The spoken text split after each sentence end (。！？；). */
    @NonNull
    public List<String> getParagraphs() {
        String text = getSpeakText();
        if (text.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> paragraphs = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (endsSentence(text.charAt(i))) {
                addParagraph(paragraphs, text.substring(start, i + 1));
                start = i + 1;
            }
        }
        addParagraph(paragraphs, text.substring(start));
        return paragraphs;
    }

    private static void addParagraph(List<String> paragraphs, String paragraph) {
        String p = paragraph.trim();
        if (!p.isEmpty()) {
            paragraphs.add(p);
        }
    }

    private static boolean endsSentence(char c) {
        return c == '。' || c == '！' || c == '？' || c == '；';
    }
}
