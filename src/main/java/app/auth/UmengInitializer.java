/*
 * Starts the Umeng analytics and push services. preInit only registers with the channel. init
 * performs the full setup: page collection and logging, then PushCenter with a callback that logs
 * registration results when debug logging is on, and a message handler that passes custom actions
 * to MessageActionHandler. initialized is set only after that setup, and onActivityStart relies on
 * it before reporting app starts to PushAgent.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.DeviceUtils;
import com.smart.system.commonlib.push.PushCallback;
import com.smart.system.commonlib.push.PushCenter;
import com.smart.system.commonlib.push.PushMessageHandler;
import com.smart.system.commonlib.push.PushPosition;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.ULog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import commonlog.CommonLog;
import message.MessageActionHandler;
import stats.AliveDays;

public class UmengInitializer {
    /**
     * Stays false if init returned early or threw before its end, and onActivityStart then does
     * nothing.
     */
    private static boolean initialized = false;

    public static void init(Context appContext) {
        DebugLogUtil.debug("MyApplication", "initUmeng --> MyApplication.getChannel():" + WeatherApplication.getChannel());
        // On the first alive day on a device that DeviceUtils.isPanguiteDevice accepts, init stops
        // here and nothing is set up for this run.
        if (AliveDays.getAliveDays() == 1 && DeviceUtils.isPanguiteDevice(appContext)) {
            return;
        }
        // init has no guard of its own, so each call runs the whole setup again.
        UMConfigure.init(appContext, "", WeatherApplication.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Both SDK log switches follow the app's debug flag.
        UMConfigure.setLogEnabled(DebugLogUtil.isDebugEnabled());
        ULog.DEBUG = DebugLogUtil.isDebugEnabled();
        PushCenter.getInstance().init(appContext, PushPosition.newBuilder()
                .appKey("")
                .messageSecret("")
                .vendorAppId("")
                .vendorAppKey("")
                .packageName("com.smart.app.jijia.weather")
                .notificationEnabled(true)
                .debugMode(false)
                .callback(new PushCallback() {
                    @Override
                    public void onRegistered(String type, String token) {
                        if (DebugLogUtil.isDebugEnabled()) {
                            CommonLog.d("[Push] %s, token/regId:%s", type, token);
                        }
                    }

                    @Override
                    public void onFailure(String type, String error) {
                        if (DebugLogUtil.isDebugEnabled()) {
                            CommonLog.d("", type, error);
                        }
                    }

                    @Override
                    public void onSuccess(String deviceToken) {
                        if (DebugLogUtil.isDebugEnabled()) {
                            CommonLog.d("[Push] 友盟 deviceToken:%s " , deviceToken);
                        }
                    }
                })
        .messageHandler(new PushMessageHandler() {
            @Override
            public boolean supportCustomOpenType(UMessage msg) {
                return false;
            }

            @Override
            public boolean dealWithCustomAction(final Context context, final UMessage msg) {
                new MessageActionHandler().handle(context, msg);
                return true;
            }
        })
        );
        initialized = true;
    }

    public static void preInit(Context appContext) {
        UMConfigure.preInit(appContext, "", WeatherApplication.getChannel());
    }

    /**
     * Has no effect unless init has finished; before that, or when init was skipped, the call does
     * nothing.
     */
    public static void onActivityStart(final Activity activity) {
        if (initialized) {
            PushAgent.getInstance(activity.getApplicationContext()).onAppStart();
        }
    }
}
