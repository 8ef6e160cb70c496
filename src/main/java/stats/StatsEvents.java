/*
 * Builds the app's named analytics events from plain arguments and sends each one through
 * StatsAgent, which adds the traffic source and passes the event to the analytics SDKs. Most
 * methods fill a DataMap with fixed keys and send it. Several first sort raw numbers into a few
 * buckets: counts are capped at 500+, TTS durations are rounded to 5 or 10 seconds, request times
 * to 100 ms or 1 s, and list sizes are capped at 100+. reportMyDevice also uploads its counters to
 * the server once login info is available, and getNetworkStateName turns the current network into
 * a short label used by two reports.
 */
package stats;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.ActivityUtil;
import com.smart.system.commonlib.CommonEnv;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DeviceUtils;
import com.smart.system.commonlib.NetworkMonitorManager;
import com.smart.system.commonlib.NetworkMonitorManager.NetworkState;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.DataManager;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.network.bean.UploadMyDeviceBody;

import java.util.Collection;
import java.util.Map;

import log.Logger;

/**
 * 具体业务统计有关的封装
 */
public class StatsEvents {
    /**
     * 进入应用
     * @param startMode   启动方式
     * @param from        来源
     * @param scene       场景
     */
    public static void reportStart(String startMode, String from, String scene) {
        DataMap eventValues = DataMap.create()
                .putString("startMode", startMode)
                .putString("from", from)
                .putString("scene", scene);
        StatsAgent.onEvent(CommonEnv.getContext(), "enter_app", eventValues);
    }

    /**
     * The app came back to the foreground after a while in the background.
     */
    public static void reportForeground(Context context) {
        StatsAgent.onEvent(context, "app_foreground");
    }

    /**
     * 点击推送通知
     * @param pushChannel   推送渠道
     * @param afterOpen     打开的页面
     * @param flag          标记
     * @param channelId     渠道id
     * @param reason        原因
     * @param foreground    是否在前台
     */
    public static void reportClickPushNotification(Context context, String pushChannel, String extra, String afterOpen,
                                                   String flag, String channelId, String reason,
                                                   boolean foreground) {
        DataMap data = DataMap.create();

        data.putString("push_channel", pushChannel);
        data.putString("flag", flag);
        data.putString("channelId", channelId);
        data.putBoolean("foreground", foreground);
        data.putString("reason", reason);
        data.putString("after_open", afterOpen);
        StatsAgent.onEvent(context, "click_push_notification", data);
    }

    /**
     * 设备信息
     */
    public static void reportMyDevice(Context context) {
        // When ActivityUtil.canReport refuses the context, neither the event nor the upload
        // happens.
        if (!ActivityUtil.canReport(context)) {
            return;
        }

        int aliveDays = DataManager.getAliveDaysModel().getAliveDays();

        int launchCountCurDay = DataManager.getAliveDaysModel().getLaunchCountCurDay();
        long activeAppVersionCode = DataManager.getAliveDaysModel().getActiveAppVersionCode();
        boolean systemActiveReported = false;
        // systemActiveReported becomes true once the stored active version code reaches the
        // running app's version code: stored 120 with app 120 gives true, and stored 119 gives
        // false.
        if (activeAppVersionCode >= CommonEnv.getInstance().getAppVersionCode()) {
            systemActiveReported = true;
        }
        int activeDay = DataManager.getAliveDaysModel().getActiveDays();
        String activeDayStr = null;
        // An activeDay of 0 or less leaves activeDayStr null and, further down, the body's active
        // day null. Above 500 the event carries 500+, so 730 becomes 500+ while 42 stays 42.
        if (activeDay > 0) {
            activeDayStr = activeDay > 500 ? "500+" : String.valueOf(activeDay);
        }
        // The same 500+ cap applies to the launch count and alive days, but only in the event; the
        // upload body keeps the raw numbers.
        String launchCountCurDayStr = launchCountCurDay > 500 ? "500+" : String.valueOf(launchCountCurDay);
        String aliveDaysStr = aliveDays > 500 ? "500+" : String.valueOf(aliveDays);

        DataMap eventValues = DataMap.create()
                .putString("brand", Build.BRAND)
                .putString("networkState", getNetworkStateName(context))
                .putString("manufacturer", Build.MANUFACTURER)
                .putBoolean("isDebuggable", DeviceUtils.isDebuggable())
                .putString("BuildTAGS", Build.TAGS)
                .putString("cpuAbi", DeviceUtils.getCpuAbi())
                .putString("pkgAbi", CommonEnv.getInstance().getAbiInfo().getAbi())
                .putString("launchCountCurDay", launchCountCurDayStr)

                .putString("aliveDays", aliveDaysStr)
                .putBoolean("systemActiveReported", systemActiveReported)
                .putLong("activeAppVersionCode", activeAppVersionCode)
                .putOptional("activeDay", activeDayStr);
        StatsAgent.onEvent(context, "my_device", eventValues);

        // body is final because the anonymous Consumer below reads it.
        final UploadMyDeviceBody body = new UploadMyDeviceBody();
        body.setActiveDay(activeDay > 0 ? Integer.valueOf(activeDay) : null);
        body.setAliveDays(aliveDays);
        body.setLaunchCountCurDay(launchCountCurDay);
        body.setSystemActiveReported(systemActiveReported);
        body.setActiveAppVersionCode(activeAppVersionCode);

        // The upload waits for login info, and a null info skips it.
        DataManager.getLoginInfoModel().getLoginInfo("uploadMyDevice", false, new Consumer<LoginInfoBean>() {
            @Override
            public void call(@Nullable LoginInfoBean info) {
                Logger.debug("StatsUtils", "uploadMyDevice %s", info);
                if (info != null) {
                    // The body, the user id from the login info and freshly built common params go
                    // to the uploadMyDevice API, queued through ServiceUtils.enqueue2.
                    ServiceUtils.enqueue2(NetworkClient.api.uploadMyDevice(body, info.getUserId(), CommonParams.build()),
                            new ResultCallback<JsonResult<Void>>() {
                        @Override
                        public void onError(StatsError error) {
                        }

                        @Override
                        public void onSuccess(JsonResult<Void> data) {
                        }
                    });
                }
            }
        });
    }

    public static String getNetworkStateName(Context context) {
        String networkStateName;
        // Known transports map to fixed labels. Anything else, including no network, falls to a
        // label built from the Wi-Fi and mobile-data switches, such as
        // none_wifeEnabled_dataDisabled.
        NetworkState networkState = NetworkMonitorManager.getNetworkState(context);
        if (networkState == NetworkState.CELLULAR) {
            networkStateName = "cellular";
        } else if (networkState == NetworkState.WIFI) {
            networkStateName = "wifi";
        } else if (networkState == NetworkState.VPN) {
            networkStateName = "vpn";
        } else if (networkState == NetworkState.BLUETOOTH) {
            networkStateName = "bluetooth";
        } else if (networkState == NetworkState.ETHERNET) {
            networkStateName = "ethernet";
        } else if (networkState == NetworkState.WIFI_AWARE) {
            networkStateName = "wifi_aware";
        } else {
            String wifeSwitchName = NetworkMonitorManager.isWifiEnabled(context) ? "wifeEnabled" : "wifeDisabled";
            String networkSwitchName = NetworkMonitorManager.isMobileDataEnabled(context) ? "dataEnabled" : "dataDisabled";
            networkStateName = "none_" + wifeSwitchName + "_" + networkSwitchName;
        }
        return networkStateName;
    }

    /**
     * 应用异常上报
     */
    public static void reportAppException(String scene, Throwable e) {
        // A null throwable sends nothing; otherwise only the exception class's simple name is
        // sent, not its message or stack.
        if (e != null) {
            DataMap eventValues = DataMap.create()
                    .putString("scene", scene)
                    .putString("exception", e.getClass().getSimpleName());
            StatsAgent.onEvent(CommonEnv.getContext(), "app_exception", eventValues);
        }
    }

    /**
     * Sends the given result together with the device brand, maker, OS release and SDK level read
     * from Build.
     */
    public static void reportGetOaidResult(String result) {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        String osVer = Build.VERSION.RELEASE;
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        DataMap eventValues = DataMap.create()
                .putString("brand", brand)
                .putString("manufacturer", manufacturer)
                .putString("result", result)
                .putString("osVer", osVer)
                .putString("sdkInt", sdkInt);
        StatsAgent.onEvent(CommonEnv.getContext(), "get_oaid_result", eventValues);
    }

    /**
     * 获取极光推送消息的情况
     * @param scene         哪个场景触发的
     * @param breakReason   中断原因
     * @param waitReason    等待原因
     */
    public static void reportJpushCheckFetchMsg(String scene, String breakReason, String waitReason) {
        // waitReason is sent under the key action and scene under callScene; reportJpushFetchMsg
        // below uses the same layout for jpush_fetch_msg.
        DataMap eventValues = DataMap.create()
                .putString("breakReason", breakReason)
                .putString("action", waitReason)
                .putString("callScene", scene);
        StatsAgent.onEvent(CommonEnv.getContext(), "jpush_check_fetch_msg", eventValues);
    }

    /**
     * @param scene         哪个场景触发的
     * @param breakReason   中断原因
     * @param waitReason    等待原因
     */
    public static void reportJpushFetchMsg(String scene, String breakReason, String waitReason) {
        DataMap eventValues = DataMap.create()
                .putString("breakReason", breakReason)
                .putString("action", waitReason)
                .putString("callScene", scene);
        StatsAgent.onEvent(CommonEnv.getContext(), "jpush_fetch_msg", eventValues);
    }

    /**
     * @param breakReason       中断原因
     * @param waitReason        等待原因
     * @param useService        是否使用service发送
     * @param serviceBinded     服务是否绑定
     * @param serviceIsAlive    服务是否存活
     */
    public static void reportJpushSendNotification(String breakReason, String waitReason, boolean useService, Boolean serviceBinded, Boolean serviceIsAlive) {
        DataMap eventValues = DataMap.create()
                .putString("breakReason", breakReason)
                .putString("action", waitReason)
                .putBoolean("useService", useService);
        // The two Boolean flags are optional, and a null one leaves its key out, while useService
        // is always sent.
        if (serviceBinded != null) {
            eventValues.putBooleanValue("bindService", serviceBinded);
        }
        if (serviceIsAlive != null) {
            eventValues.putBooleanValue("serviceIsAlive", serviceIsAlive);
        }

        StatsAgent.onEvent(CommonEnv.getContext(), "jpush_send_notification", eventValues);
    }

    /**
     * 接收到推送
     * @param scene         场景
     * @param afterOpen     接收点
     * @param processed     是否被处理
     */
    public static void reportPushNotificationReceived(Context context, String scene, String afterOpen, boolean processed, boolean existApp) {
        // processed is sent under the key dealWith and existApp under enabled.
        DataMap eventValues = DataMap.create()
                .putString("after_open", afterOpen)
                .putBoolean("dealWith", processed)
                .putBoolean("enabled", existApp);
        StatsAgent.onEvent(context, "push_notification_received", eventValues);
    }

    /**
     * 发送推送通知
     * @param timeId        唯一编号
     * @param foreground    是否在前台
     */
    public static void reportSendPushNotification(Context context, String timeId, boolean foreground) {
        DataMap eventValues = DataMap.create()
                .putString("timeId", timeId)
                .putBoolean("foreground", foreground);
        StatsAgent.onEvent(context, "send_push_notification", eventValues);
    }

    /**
     * 推送拉取内容统计
     * @param timeId                唯一ID
     * @param pushCount             拉取消息数
     * @param hasPermission         是否有权限
     * @param foreground            是否前台
     * @param statsError            错误对象
     */
    public static void reportFetchPushContent(Context context, String timeId, int pushCount, boolean hasPermission, boolean foreground, StatsError statsError) {
        // hasPermission goes under notificationsEnabled. The error code and message are added only
        // when statsError is given, so a successful fetch carries the count, timeId and flags
        // alone.
        DataMap eventValues = DataMap.create()
                .putInt("pushListSize", pushCount)
                .putString("timeId", timeId)
                .putBoolean("foreground", foreground)
                .putBoolean("notificationsEnabled", hasPermission);
        if (statsError != null) {
            eventValues.putString("errorCode", statsError.code);
            eventValues.putString("errorMessage", statsError.message);
        }
        StatsAgent.onEvent(context, "fetch_push_content", eventValues);
    }

    /**
     * 统计广播球统计
     * @param scene                  广播球场景
     */
    public static void reportBroadcastBallExp(String scene) {
        DataMap eventValues = DataMap.create()
                .putString("scene", scene);
        StatsAgent.onEvent(CommonEnv.getContext(), "broadcast_ball_exp", eventValues);
    }

    /**
     * 统计语音通知统计
     */
    public static void reportVoiceToastExp(Context context) {
        DataMap eventValues = DataMap.create()
                .putInt("volume", 0);
        StatsAgent.onEvent(context, "voice_toast_exp", eventValues);
    }

    /**
     * 统计语音播报结束
     * @param scene          场景
     * @param stop           是否强制停止
     * @param duration       播报时长
     * @param paragraphCount 段落数
     */
    public static void reportTtsEnd(Context context, String scene, boolean stop, long duration, int paragraphCount, StatsParams params) {
        DataMap data = DataMap.create()
                .putString("scene", scene)
                .putInt("paragraphCount", paragraphCount)
                .putString("endMethod", stop ? "interrupted" : "done")
                .putParams(params);

        // Integer division turns milliseconds into whole seconds, so 59999 ms gives 59.
        duration = duration / 1000;
        float rounded;
        // Buckets: up to 60 s the value is exact, from 61 to 300 s it rounds up to a multiple of
        // 5, from 301 to 600 s up to a multiple of 10, and above 600 s it is the string 600+. For
        // example, 62 s gives 65, 300 s stays 300 and 305 s gives 310.
        if (duration > 60) {
            if (duration <= 300) {
                rounded = (float) duration;
                rounded = (float) Math.ceil(rounded / 5.0f);
                rounded *= 5;
                data.putLong("duration", (long) rounded);
            } else if (duration <= 600) {
                rounded = (float) duration;
                rounded = (float) Math.ceil(rounded / 10.0f);
                rounded *= 10;
                data.putLong("duration", (long) rounded);
            } else {
                data.putString("duration", "600+");
            }
        } else {
            // Negative durations are clamped to 0, so the report never carries a negative time.
            duration = Math.max(0, duration);
            data.putLong("duration", duration);
        }

        StatsAgent.onEvent(context, "tts_end", data);
    }

    /**
     * 统计语音播报开始
     * @param scene           场景
     * @param paragraphCount  段落数
     * @param statusError     错误信息
     */
    public static void reportTtsStart(Context context, String scene, int paragraphCount, StatsParams params, StatsError statusError) {
        DataMap data = DataMap.create()
                .putString("scene", scene)
                .putInt("paragraphCount", paragraphCount)
                .putParams(params);

        // errorCode and errorMessage come from statusError when one is given;
        // reportTtsStartDefault passes ErrorCode.DEFAULT here.
        if (statusError != null) {
            data.putString("errorCode", statusError.code);
            data.putString("errorMessage", statusError.message);
        }

        StatsAgent.onEvent(context, "tts_start", data);
    }

    /**
     * 统计语音播报开始
     * @param scene           场景
     * @param paragraphCount  段落数
     */
    public static void reportTtsStartDefault(Context context, String scene, int paragraphCount, StatsParams params) {
        reportTtsStart(context, scene, paragraphCount, params, ErrorCode.DEFAULT);
    }

    /**
     * 统计请求接口请求
     * @param method         接口方法名
     * @param statusError    错误码
     */
    public static void reportRequestApi(Context context, String method, StatsError statusError, Map<String, String> mapValues,
                                        @Nullable Long reqElapsedTime, JsonResult<?> result) {
        DataMap values = DataMap.create()
                .putString("method", method);

        // A null elapsed time leaves ceilTime null, and that null is what goes to putLongValue.
        Long ceilTime = null;
        if (reqElapsedTime != null) {
            // Above 5000 ms the time rounds up to whole seconds, from 1 to 5000 ms it rounds up to
            // hundreds of milliseconds, and 0 or less is sent as -1. For example, 5300 gives 6000,
            // 1234 gives 1300, 5000 stays 5000 and 0 gives -1.
            if (reqElapsedTime > 5000) {
                ceilTime = (long) (Math.ceil(reqElapsedTime / 1000f) * 1000);
            } else if (reqElapsedTime > 0) {
                ceilTime = (long) (Math.ceil(reqElapsedTime / 100f) * 100);
            } else {
                ceilTime = -1L;
            }
        }
        values.putLongValue("reqElapsedTime", ceilTime);

        values.putString("networkState", getNetworkStateName(context));

        if (statusError != null) {
            values.putString("errorCode", statusError.code);
            values.putString("errorMessage", statusError.message);
        }
        if (result != null) {
            // dataResult shows whether the response data was null or, for a collection, its size
            // capped at 100+: 37 items give list_37 and 250 give list_100+. Any other data type
            // adds no dataResult.
            Object data = result.getData();
            if (data == null) {
                values.putString("dataResult", "value_null");
            } else if (data instanceof Collection) {
                int size = ((Collection<?>) data).size();
                if (size <= 100) {
                    values.putString("dataResult", "list_" + size);
                } else {
                    values.putString("dataResult", "list_100+");
                }
            }
        }


        // Caller-supplied entries are added after the built-in keys; a null or empty map adds
        // nothing.
        if (mapValues != null && mapValues.size() > 0) {
            values.putAll(mapValues);
        }

        StatsAgent.onEvent(context, "request_api", values);
    }

    /**
     * 获取基础配置
     * @param scene            场景
     * @param requestName      配置请求名
     * @param hasOldConf       是否存在老配置
     * @param reqReason        请求原因
     * @param errorCode        错误码
     */
    public static void reportReqBaseConfig(Context context, String scene, String requestName,
                                           boolean hasOldConf, String reqReason, @Nullable StatsError errorCode) {
        // hasOldConf is reported as "existOldCfg".
        DataMap values = DataMap.create()
                .putString("scene", scene)
                .putString("requestName", requestName)
                .putString("reqReason", reqReason)
                .putBoolean("existOldCfg", hasOldConf);

        // An error adds its code and message; without one the event carries only the four request
        // fields.
        if (errorCode != null) {
            values.putString("errorCode", errorCode.code);
            values.putString("errorMessage", errorCode.message);
        }

        StatsAgent.onEvent(context, "req_base_config", values);
    }

    public static void addUserIdentity(DataMap eventValues) {
        // Reads only the cached login info, so nothing is added when none is cached yet or when
        // eventValues is null; unlike reportMyDevice it never waits for login.
        LoginInfoBean info = DataManager.getLoginInfoModel().getCachedLoginInfo();
        if (eventValues != null && info != null) {
            eventValues.putOptional("uidMonthDay", info.getUidMonthDay());
            eventValues.putOptional("uidLastTwoChars", info.getUidLastTwoChars());
        }
    }
}
