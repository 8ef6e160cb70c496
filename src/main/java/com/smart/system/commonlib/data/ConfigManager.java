/*
 * Keeps one current config of type T. It starts from a built-in default JSON, takes a cached copy
 * in init, and replaces it with a server response when a refresh is due. checkConfig decides
 * whether a refresh is due, while fetchConfigInfo answers callers and joins a running request
 * through a one-shot listener. requestConfigAsync parses the response, stamps the request
 * metadata, caches the config (encrypted by default) and hands it back. Each completion clears
 * isRequesting, notifies listeners and reports stats. Subclasses supply the default JSON and type
 * and may override the request, cache, encryption, expiry and report name.
 */
package com.smart.system.commonlib.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.smart.system.commonlib.CacheManager;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.util.NetWorkUtils;

import log.Logger;
import e7.StringUtils;

import stats.ErrorCode;
import stats.StatsError;
import stats.StatsEvents;

import result.ConfigResult;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public abstract class ConfigManager<T extends ConfigBean> {
    /**
     * Key used by both default cache methods, readCachedConfig and saveCachedConfig.
     */
    private static final String KEY_APP_CONFIG_INFO = "config_info";

    private final String logTag;
    /**
     * Never null after construction: it starts as the parsed default and is replaced only by
     * non-null configs.
     */
    protected T currentConfig;
    private boolean initialized = false;
    /**
     * True from sending a request until its callback runs. While it is set, checkConfig skips its
     * work and fetchConfigInfo waits on a listener.
     */
    private boolean isRequesting;
    private ArrayList<ConfigChangedListener<T>> listeners = new ArrayList<>();

    /**
     * The default JSON must parse, otherwise construction fails with IllegalArgumentException.
     * getDefaultConfigJson and getConfigType run here, before a subclass's own field initializers,
     * so they must not rely on subclass instance fields.
     */
    public ConfigManager() {
        // The hash suffix tells the log lines of different instances apart.
        logTag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
        T config;
        config = (T) JsonUtils.fromJson(getDefaultConfigJson(), getConfigType());
        if (config == null) {
            throw new IllegalArgumentException("内置配置信息解析失败");
        }
        config.setDefault(true);

        currentConfig = config;

        Logger.i(logTag, "内置配置信息 %s", config);
    }

    private void notifyConfigChanged(@NonNull T config) {
        // Iterates over a copy because one-shot listeners remove themselves from listeners inside
        // onChanged.
        ArrayList<ConfigChangedListener<T>> clonedListeners = new ArrayList<>(listeners);
        if (Logger.enabled) {
            Logger.i(logTag, "notifyCfgChanged<start> mCfgChangedListeners: %d", clonedListeners.size());
        }
        for (ConfigChangedListener<T> item : clonedListeners) {
            item.onChanged(config);
        }
        clonedListeners.clear();
        if (Logger.enabled) {
            Logger.i(logTag, "notifyCfgChanged<end> mCfgChangedListeners: %d", clonedListeners.size());
        }
    }

    private void reportCheckResult(Context context, String action, boolean localHasConfigBefore, String reqReason,
                                   @Nullable StatsError error) {
        // Returning null from getReportName turns reporting off.
        if (getReportName() != null) {
            StatsEvents.reportReqBaseConfig(context, action, getReportName(), localHasConfigBefore, reqReason, error);
        }
    }

    public final void addListener(boolean immediately, ConfigChangedListener<T> listener) {
        if (listener == null) {
            return;
        }
        // A listener that is already present is ignored, including its immediate delivery.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (immediately) {
                listener.onChanged(currentConfig);
            }
        }
    }

    /**
     * Requests only when the config is still the default, was fetched under another app version or
     * on another date, or is older than getExpireMillis. These are checked in that order, so
     * reqReason names the first that applies.
     */
    public void checkConfig(final Context context, final String action) {
        if (isRequesting) {
            Logger.i(logTag, "check[%s] isRequesting & return", action);
            return;
        }
        final long now = System.currentTimeMillis();
        String curAppVersion = DeviceUtils2.getAppVersion(context);
        SimpleDateFormat dateFormat = DateFormatHolder.dateFormat.get();
        String curDate = dateFormat.format(DateFormatHolder.now());

        T config = currentConfig;
        String reqReason = null;
        boolean localHasConfigBefore = (config != null && !config.isDefault());

        if (config == null || config.isDefault()) {
            reqReason = "first";
        } else if (!curAppVersion.equals(config.getReqVersion())) {
            reqReason = "appVerChanged";
        } else if (!curDate.equals(config.getReqDate())) {
            reqReason = "dateChanged";
        } else {
            long expireMillis = getExpireMillis();
            // Math.abs also treats a timestamp in the future as expired, for example after the
            // clock moved back. With the default 43,200,000 ms, a config fetched 13 hours earlier
            // on the same date is refreshed.
            if (expireMillis > 0 && Math.abs(config.getReqTimeStamp() - now) > expireMillis) {
                reqReason = "expired";
            }
        }
        Logger.i(logTag, "check[%s] curDate[%s], curVersion[%s] reqReason[%s], local config %s",
                action, curDate, curAppVersion, reqReason, config);
        if (reqReason != null) {
            // Without network nothing is requested; only the reason and NO_NETWORK are reported,
            // and the next call checks again.
            if (!NetWorkUtils.isNetworkAvailable(context)) {
                reportCheckResult(context, action, localHasConfigBefore, reqReason, ErrorCode.NO_NETWORK);
            } else {
                isRequesting = true;
                final String finalReqReason = reqReason;
                requestConfigAsync(context, curDate, new Consumer<ConfigResult<T>>() {
                    @Override
                    public void call(@NonNull ConfigResult<T> cfg) {
                        // A failed request keeps the previous config, and listeners are still
                        // notified with it.
                        if (cfg.getData() != null) {
                            currentConfig = cfg.getData();
                        }
                        // Cleared before notifying, so a listener can start a new check or fetch
                        // right away.
                        isRequesting = false;
                        notifyConfigChanged(currentConfig);
                        reportCheckResult(context, action, localHasConfigBefore, finalReqReason, cfg.getError());
                    }
                });
            }
        }
    }

    /**
     * Same as fetchConfigInfo with skipLocal false.
     */
    public synchronized void getConfigInfo(final Context context, boolean forceRequest, @Nullable final ConfigCallback<T> callback) {
        fetchConfigInfo(context, forceRequest, false, callback);
    }

    /**
     * Three paths: wait for a running request when forceRequest is set; request when the config is
     * still the default or skipLocal is set; otherwise answer at once with the current config.
     * When no request is running, forceRequest behaves like a normal call.
     */
    public synchronized void fetchConfigInfo(final Context context, boolean forceRequest, boolean skipLocal, @Nullable final ConfigCallback<T> callback) {
        if (forceRequest && isRequesting) {
            Logger.debug(logTag, "getConfigInfoBean 等待请求完成...");
            if (callback != null) {
                callback.onStart();
            }
            // One-shot listener: it removes itself and passes on the config from the running
            // request with code 0.
            addSilentListener(new ConfigChangedListener<T>() {
                @Override
                public void onChanged(@NonNull T config) {
                    removeListener(this);
                    if (callback != null) {
                        callback.onResult(config, 0);
                    }
                }
            });
        } else if ((currentConfig == null || currentConfig.isDefault()) || skipLocal) {
            // A request that is already running, for example from checkConfig, is joined rather
            // than duplicated.
            if (isRequesting) {
                Logger.debug(logTag, "getConfigInfoBean 已经在请求数据");
                if (callback != null) {
                    callback.onStart();
                }
                addSilentListener(new ConfigChangedListener<T>() {
                    @Override
                    public void onChanged(@NonNull T config) {
                        removeListener(this);
                        if (callback != null) {
                            callback.onResult(config, 0);
                        }
                    }
                });
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(context)) {
                Logger.debug(logTag, "getConfigInfoBean 无网络");
                if (callback != null) {
                    // Code 1 marks the no-network case; the config passed is the current one,
                    // which may be the default.
                    callback.onResult(currentConfig, 1);
                }
                reportCheckResult(context, "get", false, "first", ErrorCode.NO_NETWORK);
            } else {
                Logger.debug(logTag, "getConfigInfoBean 开始请求...");
                if (callback != null) {
                    callback.onStart();
                }
                isRequesting = true;
                SimpleDateFormat dateFormat = DateFormatHolder.dateFormat.get();
                String curDate = dateFormat.format(DateFormatHolder.now());
                requestConfigAsync(context, curDate, new Consumer<ConfigResult<T>>() {
                    @Override
                    public void call(@NonNull ConfigResult<T> cfg) {
                        Logger.debug(logTag, "getConfigInfoBean 请求结束 " + cfg);
                        if (cfg.getData() != null) {
                            currentConfig = cfg.getData();
                        }
                        isRequesting = false;
                        notifyConfigChanged(currentConfig);
                        if (callback != null) {
                            // Code 0 is passed even when the request failed; the config is then
                            // the one held before.
                            callback.onResult(currentConfig, 0);
                        }
                        reportCheckResult(context, "get", false, "first", cfg.getError());
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onResult(currentConfig, 0);
            }
        }
    }

    /**
     * Runs once; later calls return. A cached config replaces the default only if it parses and is
     * not marked default. checkConfig then decides whether to refresh, so a config cached earlier
     * the same day under the same version may need no request.
     */
    public synchronized void init(final Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        String cfgJson = readCachedConfig(context);
        // The cache holds encrypted text when isEncrypted is true, so reading must use the same
        // setting and app key that requestConfigAsync used when saving.
        if (isEncrypted()) {
            cfgJson = StringUtils.decrypt(cfgJson, DeviceUtils2.getAppKey(context));
        }
        T lastedConfig = (T) JsonUtils.fromJson(cfgJson, getConfigType());
        if ((lastedConfig != null) && !lastedConfig.isDefault()) {
            currentConfig = lastedConfig;
        }
        Logger.i(logTag, "init cfgJson %s", cfgJson);
        checkConfig(context, "init");
    }

    private void requestConfigAsync(final Context context, final String reqDate, final Consumer<ConfigResult<T>> callback) {
        requestFromServer(context, new ResultCallback<JsonResult<JsonObject>>() {
            @Override
            public void onSuccess(JsonResult<JsonObject> jsonResult) {
                // Only code 0 with data that parses into T counts as success. A null result, any
                // other code and a parse failure all end in onError with a matching ErrorCode.
                if (jsonResult == null) {
                    onError(ErrorCode.NULL_RESULT);
                } else if (jsonResult.getCode() == 0) {
                    JsonObject rawData = jsonResult.getData();
                    boolean debug = Logger.enabled;
                    if (debug) {
                        Logger.i(logTag, "requestConfigInfoAsync data:%s", rawData);
                    }
                    T configInfo = null;
                    if (rawData != null) {
                        configInfo = (T) JsonUtils.fromJson(rawData.toString(), getConfigType());
                    }
                    if (configInfo != null) {
                        configInfo.setDefault(false);
                        // Request metadata is stamped before serializing, so the cached copy
                        // carries it and checkConfig can judge it after the next init.
                        configInfo.setReqDate(reqDate);
                        configInfo.setReqTimeStamp(System.currentTimeMillis());
                        configInfo.setReqVersion(DeviceUtils2.getAppVersion(context));

                        String json = JsonUtils.toJson(configInfo);
                        String jsonEncrypt = isEncrypted() ? StringUtils.encrypt(json, DeviceUtils2.getAppKey(context)) : json;
                        if (debug) {
                            Logger.i(logTag, "requestConfigInfoAsync cfg:%s, json:%s", configInfo, json);
                            Logger.i(logTag, "requestConfigInfoAsync jsonEncrypt:%s", jsonEncrypt);
                        }
                        // Cached before the callback, so the stored copy is already updated when
                        // listeners see the new config.
                        saveCachedConfig(context, jsonEncrypt);
                        callback.call(new ConfigResult<>(configInfo, ErrorCode.SUCCESS));
                    } else {
                        onError(ErrorCode.PARSE_FAILED);
                    }
                } else {
                    onError(ErrorCode.fromCode(jsonResult.getCode()));
                }
            }

            @Override
            public void onError(StatsError statsError) {
                callback.call(new ConfigResult<T>(null, statsError));
            }
        });
    }

    public final void addSilentListener(ConfigChangedListener<T> listener) {
        addListener(false, listener);
    }

    public final void removeListener(ConfigChangedListener<T> listener) {
        listeners.remove(listener);
    }

    @NonNull
    public T getConfig() {
        return currentConfig;
    }

    protected abstract String getDefaultConfigJson();

    protected abstract Type getConfigType();

    /**
     * Sends the request only after the login-info lookup calls back; the returned bean is not used
     * in it. An override must still call responseCallback, since that is what ends the request and
     * clears isRequesting.
     */
    protected void requestFromServer(final Context appContext, final ResultCallback<JsonResult<JsonObject>> responseCallback) {
        DataManager.getLoginInfoModel().getLoginInfo("fetchAppConfig", false, new Consumer<LoginInfoBean>() {
            @Override
            public void call(LoginInfoBean bean) {
                NetworkClient.api.fetchAppConfig(DeviceUtils2.getAppKey(appContext), CommonParams.create()).enqueue(responseCallback);
            }
        });
    }

    /**
     * Default true. readCachedConfig and saveCachedConfig pass text through unchanged, while init
     * decrypts and requestConfigAsync encrypts.
     */
    protected boolean isEncrypted() {
        return true;
    }

    protected String readCachedConfig(Context context) {
        return CacheManager.getInstance().getString(context, KEY_APP_CONFIG_INFO, null);
    }

    protected void saveCachedConfig(Context context, String json) {
        CacheManager.getInstance().putString(context, KEY_APP_CONFIG_INFO, json);
    }

    /**
     * 43,200,000 ms is 12 hours; returning 0 or less turns the expiry check off.
     */
    protected long getExpireMillis() {
        return 43200000L;
    }

    protected String getReportName() {
        return "app_base_config";
    }

    /**
     * Callers subclass it, since the constructor is protected. onStart runs before a request is
     * sent or awaited; onResult receives the config and a code, 1 for no network and 0 otherwise.
     */
    public static class ConfigCallback<T> {
        protected ConfigCallback() {
        }

        public void onStart() {
        }

        public void onResult(@NonNull T config, int errorCode) {
            // throw null raises a NullPointerException, so every subclass passed as a callback
            // must override onResult.
            throw null;
        }
    }

    public interface ConfigChangedListener<T> {
        void onChanged(@NonNull T config);
    }
}
