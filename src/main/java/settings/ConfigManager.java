package settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.weather.bean.ConfigInfoBean;

import weathercore.ConfigFetcher;

/**
 * The weather module's config as its pages ask for it; the config itself is kept by
 * weathercore.ConfigFetcher.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The fetched or stored config, else the default one; never null. */
    @NonNull
    public static ConfigInfoBean getConfig() {
        return ConfigFetcher.getConfig();
    }

    /** The fetched or stored config; null when there is none yet. */
    @Nullable
    public ConfigInfoBean getCachedConfig() {
        return ConfigFetcher.getInstance().getCachedConfig();
    }

    public void requestConfig(Context context, boolean useCache, @Nullable final ConfigLoader.Callback callback) {
        ConfigFetcher.getInstance().fetchConfig(context, useCache, new ConfigFetcher.ConfigCallback() {
            @Override
            public void onConfigInfo(ConfigInfoBean configInfo, int errorType) {
                if (callback != null) {
                    callback.onConfigLoaded(configInfo, errorType);
                }
            }
        });
    }
}
