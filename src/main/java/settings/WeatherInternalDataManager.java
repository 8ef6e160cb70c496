package settings;

import weathercore.PrefsStore;

/**
 * The weather module's preferences as its pages reach them; kept by weathercore.PrefsStore.
 */
public final class WeatherInternalDataManager extends PrefsStore {
    private static final WeatherInternalDataManager INSTANCE = new WeatherInternalDataManager();

    private WeatherInternalDataManager() {
    }

    public static WeatherInternalDataManager get() {
        return INSTANCE;
    }
}
