package tts;

/**
 * Builds a request from a text, a voice and an id: TtsRequestBuilder.builder().setText(..).
 */
public class TtsRequestBuilder {
    private final TtsRequest request = new TtsRequest();

    public static TtsRequestBuilder builder() {
        return new TtsRequestBuilder();
    }

    public TtsRequestBuilder setText(String text) {
        request.setText(text);
        return this;
    }

    public TtsRequestBuilder setVoice(String voice) {
        request.setVoice(voice);
        return this;
    }

    public TtsRequestBuilder setId(String id) {
        request.setId(id);
        return this;
    }

    public TtsRequest build() {
        return request;
    }
}
