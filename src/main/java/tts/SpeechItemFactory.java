package tts;

/**
 * Builds a request from a key, a voice and the text to speak:
 * SpeechItemFactory.create().withKey(..).withVoice(..).withContent(..).
 */
public class SpeechItemFactory {
    private final TtsRequest request = new TtsRequest();

    public static SpeechItemFactory create() {
        return new SpeechItemFactory();
    }

    public SpeechItemFactory withKey(String key) {
        request.setId(key);
        return this;
    }

    public SpeechItemFactory withVoice(String voice) {
        request.setVoice(voice);
        return this;
    }

    public SpeechItemFactory withContent(String content) {
        request.setText(content);
        return this;
    }

    public TtsRequest build() {
        return request;
    }
}
