package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.ServerConfig;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.ApiResponse;
import app.api.ServiceGenerator;
import app.auth.MainThreadTask;
import log.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's configuration: the common config fetched from the server (cached and refreshed by the
 * shared ConfigManager base), plus the user, combo and order data the reward pages need.
 */
public class ConfigManager extends com.smart.system.commonlib.data.ConfigManager<CommonConfigBean> {

    private static final String TAG = "AppConfigManager";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile ConfigManager instance;
    private static final UserManager USER_MANAGER = new UserManager();
    private static final ComboManager COMBO_MANAGER = new ComboManager();
    private static final OrderManager ORDER_MANAGER = new OrderManager();
    private static final SwitchConfig SWITCH_CONFIG = new SwitchConfig();

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                    // The reward pages read the combos from memory: they are fetched with the config.
                    instance.addSilentListener(config -> COMBO_MANAGER.loadCombos(null));
                }
            }
        }
        return instance;
    }

    @Override
    protected String getDefaultConfigJson() {
        // The base class parses this string itself as the built-in config: the bean's defaults.
        return "{}";
    }

    @Override
    protected Type getConfigType() {
        return CommonConfigBean.class;
    }

    public CommonConfigBean getCommonConfig() {
        return getConfig();
    }

    public CommonConfigBean getAdConfig() {
        return getConfig();
    }

    @Nullable
    public PlateAdConfigBean getPlateAdConfig() {
        CommonConfigBean config = getConfig();
        return config == null ? null : config.plateAdConfig;
    }

    /** The server switches, read from the same config document. */
    @Nullable
    public ServerConfig getServerConfig() {
        CommonConfigBean config = getConfig();
        if (config == null || config.isDefault()) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(config), ServerConfig.class);
    }

    @Nullable
    public UserInfo getUserInfo() {
        return USER_MANAGER.getUserInfo();
    }

    /** Loads the config (from the server when none is held yet) and reports it to callback. */
    public void loadCommonConfig(Context context, boolean forceRequest, LocationCallback callback) {
        getConfigInfo(context.getApplicationContext(), forceRequest, callback);
    }

    public void requestLocation(Context context, boolean forceRequest, LocationCallback callback) {
        loadCommonConfig(context, forceRequest, callback);
    }

    /**
     * Like requestLocation, but when the request fails for want of network and retry is set, it
     * asks once more before answering.
     */
    public void requestLocationWithRetry(final Context context, final boolean forceRequest, boolean retry, final LocationCallback callback) {
        if (!retry) {
            loadCommonConfig(context, forceRequest, callback);
            return;
        }
        loadCommonConfig(context, forceRequest, new LocationCallback() {
            @Override
            public void onResult(@NonNull CommonConfigBean config, int errorCode) {
                if (errorCode != 0) {
                    loadCommonConfig(context, true, callback);
                } else {
                    callback.onResult(config, errorCode);
                }
            }
        });
    }

    // ---- cache age checks: a weather cache stamped at updateTime (ms) is fresh for the
    // configured interval (updWeaFrNtInterval, minutes).

    public boolean isCacheFresh(long updateTime) {
        long intervalMinutes = 60;
        CommonConfigBean config = getConfig();
        if (config != null && config.updWeaFrNtInterval > 0) {
            intervalMinutes = config.updWeaFrNtInterval;
        }
        long age = System.currentTimeMillis() - updateTime;
        return age >= 0 && age < intervalMinutes * 60_000L;
    }

    public static UserManager getUserManager() {
        return USER_MANAGER;
    }

    public static UserManager getUserInstance() {
        return USER_MANAGER;
    }

    public static ComboManager getComboManager() {
        return COMBO_MANAGER;
    }

    public static OrderManager getOrderManager() {
        return ORDER_MANAGER;
    }

    public static SwitchConfig getSwitchConfig() {
        return SWITCH_CONFIG;
    }

    private static Map<String, String> params() {
        return CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<String, String>());
    }

    private static <T> void postToMain(@Nullable final MainThreadTask<T> task, @Nullable final T value) {
        if (task == null) {
            return;
        }
        MAIN.post(task.setValue(value));
    }

    /**
     * Receives the config once it is loaded; errorCode 0 means it was loaded, 1 that there was no
     * network. Override onLocated or onConfigLoaded.
     */
    public static class LocationCallback extends com.smart.system.commonlib.data.ConfigManager.ConfigCallback<CommonConfigBean> {

        public LocationCallback() {
        }

        @Override
        public void onResult(@NonNull CommonConfigBean config, int errorCode) {
            onLocated(config, errorCode);
            onConfigLoaded(config, errorCode);
        }

        public void onLocated(CommonConfigBean config, int errorCode) {
        }

        public void onConfigLoaded(CommonConfigBean config, int errorCode) {
        }
    }

    /** The signed-in user's reward state, fetched from the weather service. */
    public static class UserManager {
        private volatile UserInfo userInfo;
        private boolean loading;
        private final List<MainThreadTask<UserInfo>> waiting = new ArrayList<>();

        @Nullable
        public UserInfo getUserInfo() {
            return userInfo;
        }

        /** Answers from memory unless forceRefresh is set or nothing is loaded yet. */
        public void loadUserInfo(boolean forceRefresh, @Nullable MainThreadTask<UserInfo> callback) {
            if (!forceRefresh && userInfo != null) {
                postToMain(callback, userInfo);
                return;
            }
            refreshUserInfo(true, callback);
        }

        public void refreshUserInfo(@Nullable MainThreadTask<UserInfo> callback) {
            refreshUserInfo(true, callback);
        }

        /** Fetches the user again; requests made while one is running share its answer. */
        public synchronized void refreshUserInfo(boolean force, @Nullable MainThreadTask<UserInfo> callback) {
            if (callback != null) {
                waiting.add(callback);
            }
            if (loading) {
                return;
            }
            loading = true;
            ServiceGenerator.getWeatherApi().getUserInfo(params()).enqueue(new Callback<ApiResponse<UserInfo>>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse<UserInfo>> call, @NonNull Response<ApiResponse<UserInfo>> response) {
                    ApiResponse<UserInfo> body = response.body();
                    if (body != null && body.data != null) {
                        userInfo = body.data;
                    }
                    finish();
                }

                @Override
                public void onFailure(@NonNull Call<ApiResponse<UserInfo>> call, @NonNull Throwable t) {
                    Logger.error(TAG, "refreshUserInfo failed", t);
                    finish();
                }
            });
        }

        private void finish() {
            List<MainThreadTask<UserInfo>> callbacks;
            synchronized (this) {
                loading = false;
                callbacks = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (MainThreadTask<UserInfo> task : callbacks) {
                postToMain(task, userInfo);
            }
        }
    }

    /** The purchasable ad-free combos. */
    public static class ComboManager {
        private volatile List<ComboBean> comboList;

        public boolean isComboLoaded() {
            return comboList != null && !comboList.isEmpty();
        }

        @Nullable
        public List<ComboBean> getComboList() {
            return comboList;
        }

        public void loadCombos(@Nullable final Consumer<List<ComboBean>> callback) {
            ServiceGenerator.getWeatherApi().getComboList(params()).enqueue(new Callback<ApiResponse<List<ComboBean>>>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse<List<ComboBean>>> call, @NonNull Response<ApiResponse<List<ComboBean>>> response) {
                    ApiResponse<List<ComboBean>> body = response.body();
                    if (body != null && body.data != null) {
                        comboList = body.data;
                    }
                    answer(callback);
                }

                @Override
                public void onFailure(@NonNull Call<ApiResponse<List<ComboBean>>> call, @NonNull Throwable t) {
                    Logger.error(TAG, "loadCombos failed", t);
                    answer(callback);
                }
            });
        }

        /** Callers touch views, so the answer comes on the main thread. */
        private void answer(@Nullable final Consumer<List<ComboBean>> callback) {
            if (callback != null) {
                MAIN.post(() -> callback.call(comboList));
            }
        }
    }

    /** Looks up how an order ended; the answer comes on the main thread. */
    public static class OrderManager {

        public void queryPayResult(String tid, @NonNull final Consumer<PayResult> callback) {
            ServiceGenerator.getWeatherApi().getOrderInfo(tid, params()).enqueue(new Callback<ApiResponse<PayResult>>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse<PayResult>> call, @NonNull Response<ApiResponse<PayResult>> response) {
                    ApiResponse<PayResult> body = response.body();
                    PayResult result = body != null && body.data != null ? body.data : new PayResult();
                    if (body == null || body.data == null) {
                        result.code = body == null ? "-100" : String.valueOf(body.code);
                        result.message = body == null ? "unknow" : body.msg;
                    }
                    MAIN.post(() -> callback.call(result));
                }

                @Override
                public void onFailure(@NonNull Call<ApiResponse<PayResult>> call, @NonNull Throwable t) {
                    PayResult result = new PayResult();
                    result.code = "-100";
                    result.message = String.valueOf(t.getMessage());
                    MAIN.post(() -> callback.call(result));
                }
            });
        }
    }

    /** Whether the splash ad is switched on: the config names a splash ad slot. */
    public static class SwitchConfig {
        public boolean isEnabled() {
            return !TextUtils.isEmpty(CommonConfigBean.getSplashAdId());
        }
    }
}
