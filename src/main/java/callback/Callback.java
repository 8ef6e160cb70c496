package callback;

/**
 * Posted through SdkInitializer.postCallback; runs on the SDK's worker thread once the start-up
 * work queued before it is done.
 */
public interface Callback {
    void onCallback();
}
