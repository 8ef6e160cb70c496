package tts;

import androidx.annotation.NonNull;

/**
 * A request as it is being spoken, as progress listeners of the broadcast page receive it.
 */
public class TtsUtterance {
    private final TtsRequest request;

    public TtsUtterance(@NonNull TtsRequest request) {
        this.request = request;
    }

    @NonNull
    public TtsRequest getRequest() {
        return request;
    }

    @NonNull
    @Override
    public String toString() {
        return "TtsUtterance{" + request + "}";
    }
}
