package customevent;

import java.util.Map;

import exposure.ExposureListener;

/**
 * Hears the events of the voice cards (e.g. "click_play_other" with its index); does nothing
 * unless overridden.
 */
public class CustomEventListener implements ExposureListener {
    @Override
    public void onCustomEvent(String key, Map<String, Object> values) {
    }
}
