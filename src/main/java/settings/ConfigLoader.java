package settings;

import com.smart.system.weather.bean.ConfigInfoBean;

/**
 * How the weather module's pages hear that its config has loaded (see weathercore.ConfigFetcher).
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public interface Callback {
        void onConfigLoaded(ConfigInfoBean configInfoBean, int errorCode);
    }
}
