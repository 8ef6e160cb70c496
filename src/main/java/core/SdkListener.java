package core;

import java.util.Map;

/**
 * Told when the app adds parameters to the SDK through SdkInitializer.addParams.
 */
public interface SdkListener {
    void onParamsChanged(Map<String, String> params);
}
