package tts;

import androidx.annotation.NonNull;

/**
 * A request being spoken, as progress listeners of the home weather card receive it.
 */
public class TTSTask {
    private final TtsRequest request;

    public TTSTask(@NonNull TtsRequest request) {
        this.request = request;
    }

    @NonNull
    @Override
    public String toString() {
        return "TTSTask{" + request + "}";
    }
}
