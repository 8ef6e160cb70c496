package weathercore;

import android.content.Context;

/**
 * Start-up of the weather module: takes the config kept from the last run, then asks the server
 * for a fresh one in the background.
 */
public class WeatherInitializer {
    public void init(Context context) {
        if (context == null) {
            return;
        }
        ConfigFetcher.getInstance().loadStored(context);
        ConfigFetcher.getInstance().fetchConfig(context, true, null);
    }
}
