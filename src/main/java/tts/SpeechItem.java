package tts;

import androidx.annotation.NonNull;

/**
 * A request being spoken, as progress listeners of the broadcast fragment receive it; the
 * payload is the request built by SpeechItemFactory.
 */
public class SpeechItem {
    private final TtsRequest payload;

    public SpeechItem(@NonNull TtsRequest payload) {
        this.payload = payload;
    }

    @NonNull
    public TtsRequest getPayload() {
        return payload;
    }

    @NonNull
    @Override
    public String toString() {
        return "SpeechItem{" + payload + "}";
    }
}
