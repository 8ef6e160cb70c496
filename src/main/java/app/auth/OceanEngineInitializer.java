/*
 * Sets up an analytics SDK once per process. init builds a config object carrying the app channel
 * and a logging callback, then hands it to the SDK with the context and the optional activity. It
 * then attaches the package channel as a custom header and logs what the SDK reports.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;

import java.util.HashMap;

import appchannel.ChannelUtil;
import v0.q_2;

public class OceanEngineInitializer {
    private static boolean initialized;

    public static void init(Context application, @Nullable Activity activity) {
        if (initialized) {
            return;
        }
        if (TextUtils.isEmpty("")) {
            return;
        }
        // Set before any SDK call, so a later init won't retry if one of the calls below throws.
        initialized = true;
        q_2 config = new q_2("", WeatherApplication.getChannel());
        config.O0(0);
        // SDK log output is forwarded to logCallback, which writes it with Log.d.
        config.K0((message, throwable) -> logCallback(message, throwable));
        config.I0(true);
        config.G0(true);
        config.J0(DebugLogUtil.isDebugEnabled());
        config.H0(true);
        v0.a_2.h(true);
        v0.a_2.j(new v0.j_2() {
            @Override
            public void a(@NonNull v0.j_2.a_2 deviceParams) {
                DebugLogUtil.debug("RangersAppLog", "oaid:" + (deviceParams != null ? deviceParams.a : ""));
            }
        });
        v0.a_2.f(application, config, activity);
        // This header's channel comes from ChannelUtil, a separate source from the
        // WeatherApplication.getChannel value used for the config above.
        String channel = ChannelUtil.getChannel(application);
        HashMap<String, Object> customHeader = new HashMap<>();
        customHeader.put("pkg_channel", channel);
        v0.a_2.i(customHeader);
        DebugLogUtil.debug("OceanEngineSdk", "分包channel:" + channel + "" + v0.a_2.d() + "" + v0.a_2.a() + ", installID:" + v0.a_2.b());
    }

    private static void logCallback(String message, Throwable throwable) {
        Log.d("RangersAppLog", message, throwable);
    }
}
