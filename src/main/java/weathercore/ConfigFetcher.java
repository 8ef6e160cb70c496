package weathercore;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.weather.bean.ConfigInfoBean;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import stats.StatsError;

/**
 * The weather module's remote config. Until one arrives, getConfig answers a default bean
 * (isDefault true); a fetched config is kept in PrefsStore and used again at the next start.
 * Requests made while one runs wait for its answer.
 */
public class ConfigFetcher {
    private static final String TAG = "WeatherConfig";
    private static final String KEY_CONFIG = "weather_config_info";
    private static final String KEY_CONFIG_TIME = "weather_config_time";
    /** A fetched config is used without asking again for 12 hours. */
    private static final long EXPIRE_MILLIS = 12 * 60 * 60 * 1000L;

    public static final int ERROR_NONE = 0;
    public static final int ERROR_REQUEST = -1;

    private static final ConfigFetcher INSTANCE = new ConfigFetcher();

    private final ConfigInfoBean defaultConfig = new ConfigInfoBean(true);
    @Nullable
    private volatile ConfigInfoBean cachedConfig;
    private long cachedTime;
    private boolean loadedFromDisk;
    private boolean requesting;
    private final List<ConfigCallback> waiting = new ArrayList<>();

    /** Hears the config once a fetch ends; errorType is 0 when it came from the server. */
    public abstract static class ConfigCallback {
        public abstract void onConfigInfo(ConfigInfoBean configInfo, int errorType);
    }

    protected ConfigFetcher() {
    }

    public static ConfigFetcher getInstance() {
        return INSTANCE;
    }

    /** The fetched or stored config, else the default one; never null. */
    @NonNull
    public static ConfigInfoBean getConfig() {
        ConfigInfoBean config = INSTANCE.cachedConfig;
        return config != null ? config : INSTANCE.defaultConfig;
    }

    /** The fetched or stored config; null when there is none yet. */
    @Nullable
    public ConfigInfoBean getCachedConfig() {
        return cachedConfig;
    }

    /** Reads the config kept from an earlier fetch, once. */
    public synchronized void loadStored(Context context) {
        if (loadedFromDisk || context == null) {
            return;
        }
        loadedFromDisk = true;
        String json = PrefsStore.getInstance().getString(context, KEY_CONFIG, null);
        ConfigInfoBean stored = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, ConfigInfoBean.class);
        if (stored != null && cachedConfig == null) {
            cachedConfig = stored;
            cachedTime = PrefsStore.getInstance().getLong(context, KEY_CONFIG_TIME, 0L);
        }
    }

    /**
     * With useCache, a config fetched less than 12 hours ago is answered at once; otherwise the
     * server is asked. A failed request answers the stored config, or the default one.
     */
    public void fetchConfig(Context context, boolean useCache, @Nullable ConfigCallback callback) {
        loadStored(context);
        ConfigInfoBean current = cachedConfig;
        if (useCache && current != null && Math.abs(System.currentTimeMillis() - cachedTime) < EXPIRE_MILLIS) {
            if (callback != null) {
                callback.onConfigInfo(current, ERROR_NONE);
            }
            return;
        }
        synchronized (this) {
            if (callback != null) {
                waiting.add(callback);
            }
            if (requesting) {
                return;
            }
            requesting = true;
        }
        final Context appContext = context.getApplicationContext();
        ServiceUtils.enqueue2(NetworkClient.api.fetchAppConfig(DeviceUtils2.getAppKey(appContext), CommonParams.create()),
                new ResultCallback<JsonResult<JsonObject>>() {
                    @Override
                    public void onSuccess(JsonResult<JsonObject> result) {
                        ConfigInfoBean config = null;
                        if (result != null && result.getCode() == 0 && result.getData() != null) {
                            config = JsonUtils.fromJson(result.getData().toString(), ConfigInfoBean.class);
                        }
                        if (config == null) {
                            finish(null, result == null || result.getCode() == ERROR_NONE ? ERROR_REQUEST : result.getCode());
                            return;
                        }
                        long now = System.currentTimeMillis();
                        PrefsStore.getInstance().putString(appContext, KEY_CONFIG, JsonUtils.toJson(config));
                        PrefsStore.getInstance().putLong(appContext, KEY_CONFIG_TIME, now);
                        cachedTime = now;
                        cachedConfig = config;
                        finish(config, ERROR_NONE);
                    }

                    @Override
                    public void onError(StatsError error) {
                        Logger.d(TAG, "fetchConfig failed: %s", error == null ? null : error.message);
                        finish(null, toErrorType(error));
                    }
                });
    }

    private void finish(@Nullable ConfigInfoBean fetched, int errorType) {
        List<ConfigCallback> callbacks;
        synchronized (this) {
            requesting = false;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        ConfigInfoBean answer = fetched != null ? fetched : getConfig();
        // The waiting pages update their views with the answer, so it reaches them on the main thread.
        MainThreadHelper.getHandler().post(() -> {
            for (ConfigCallback c : callbacks) {
                c.onConfigInfo(answer, errorType);
            }
        });
    }

    private static int toErrorType(@Nullable StatsError error) {
        if (error == null || error.code == null) {
            return ERROR_REQUEST;
        }
        try {
            return Integer.parseInt(error.code);
        } catch (NumberFormatException e) {
            return ERROR_REQUEST;
        }
    }
}
