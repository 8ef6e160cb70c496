package a8;

import com.smart.system.weather.bean.ConfigInfoBean;

/**
 * How the weather module's pages hear that its config has loaded (see weathercore.ConfigFetcher).
 */
public final class ConfigInfoLoader {
    private ConfigInfoLoader() {
    }

    public interface Callback {
        void onResult(ConfigInfoBean configInfoBean, int errorCode);
    }
}
