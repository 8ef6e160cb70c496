package exposure;

import java.util.Map;

/**
 * Told about events of a shown item (a banner or a voice card), e.g. "manual_play_end", with
 * optional values.
 */
public interface ExposureListener {

    void onCustomEvent(String key, Map<String, Object> values);
}
