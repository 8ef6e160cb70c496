package com.smart.system.commonlib.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.DataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters every request of the library carries: app, version, device, OAID
 * ("nser"), user id and the request time.
 */
public class CommonParams {
    private static final CommonParams INSTANCE = new CommonParams();

    private CommonParams() {
    }

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    /**
     * Fills map with the common parameters, time stamped with startTime, and returns it.
     */
    @NonNull
    public static Map<String, String> buildParams(long startTime, @NonNull Map<String, String> map) {
        Context context = AppContext.getContext();
        putIfNotEmpty(map, "pkg", context != null ? context.getPackageName() : null);
        putIfNotEmpty(map, "appKey", DeviceUtils2.getAppKey(context));
        putIfNotEmpty(map, "ver", DeviceUtils2.getAppVersion(context));
        map.put("verCode", String.valueOf(DeviceUtils2.getVersionCode(context)));
        putIfNotEmpty(map, "deviceId", DeviceUtils2.getDeviceId(context));
        putIfNotEmpty(map, "nser", DeviceUtils2.getOaid(context));
        putIfNotEmpty(map, "brand", Build.BRAND);
        putIfNotEmpty(map, "model", Build.MODEL);
        map.put("osVer", String.valueOf(Build.VERSION.SDK_INT));
        LoginInfoBean loginInfo = DataManager.getLoginInfoModel().getCachedLoginInfo();
        if (loginInfo != null) {
            putIfNotEmpty(map, "userId", loginInfo.getUserId());
        }
        map.put("ts", String.valueOf(startTime));
        return map;
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    @NonNull
    public static Map<String, String> getParams() {
        return buildParams(System.currentTimeMillis(), new HashMap<String, String>());
    }

    @NonNull
    public static Map<String, String> create() {
        return getParams();
    }

    @NonNull
    public static Map<String, String> get() {
        return getParams();
    }

    @NonNull
    public static Map<String, String> build() {
        return getParams();
    }

    /**
     * The common parameters; without withUser the user id is left out.
     */
    @NonNull
    public Map<String, String> build(boolean withUser) {
        Map<String, String> params = getParams();
        if (!withUser) {
            params.remove("userId");
        }
        return params;
    }

    @NonNull
    public Map<String, String> getParams(boolean withUser) {
        return build(withUser);
    }
}
