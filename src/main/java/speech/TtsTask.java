package speech;

import androidx.annotation.NonNull;

import java.util.Map;

import tts.TtsRequest;

/**
 * A request being spoken, as OnTTSProgressListener receives it; the extras are the request's.
 */
public class TtsTask {
    private final TtsRequest request;

    public TtsTask(@NonNull TtsRequest request) {
        this.request = request;
    }

    @NonNull
    public Map<String, Object> getExtras() {
        return request.getExtras();
    }

    @NonNull
    @Override
    public String toString() {
        return "TtsTask{" + request + "}";
    }
}
