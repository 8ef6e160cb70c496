package app.stats;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.weather.WeatherSdk;

import stats.StatsError;
import stats.StatsUtils;

/**
 * 统计上报
 */
public class WeatherEventReporter {

    /**
     * 播报
     *
     * @param scene 场景信息
     * @param auto  true，自动触发；false，手动触发
     */
    public static void reportBroadcastStart(String scene, boolean auto) {
        // action is "auto" or "manual". reportBroadcastEnd uses the same mapping, so the start and
        // end events can be matched on it.
        DataMap params = DataMap.create()
                .put("scene", scene)
                .put("action", auto ?  "auto" : "manual");
        // Event names are fixed strings; renaming one changes the key every later report is sent
        // under.
        StatsUtils.onEvent(WeatherSdk.getContext(), "weather_broadcast_start", params);
    }

    /**
     * 播报
     *
     * @param scene 场景信息
     * @param auto true，自动触发；false，手动触发
     * @param endMethod 关闭方法
     * @param errorCode 错误码
     */
    public static void reportBroadcastEnd(String scene, boolean auto, String endMethod, Integer errorCode) {
        DataMap params = DataMap.create()
                .put("scene", scene)
                .put("action", auto ?  "auto" : "manual")
                .put("endMethod", endMethod)
                .putExtra("errorCode", errorCode);
        StatsUtils.onEvent(WeatherSdk.getContext(), "weather_broadcast_end", params);
    }

    /**
     * 下载按钮点击
     *
     * @param action 点击动作
     */
    public static void reportDownloadClick(String action) {
        DataMap params = DataMap.create().put("action", action);
        StatsUtils.onEvent(WeatherSdk.getContext(), "weather_download_click", params);
    }

    /**
     * 详情页曝光
     *
     * @param from  入口场景
     */
    public static void reportDetailExposure(String from) {
        DataMap params = DataMap.create().put("from", from);
        StatsUtils.onEvent(WeatherSdk.getContext(), "weather_detail_exp", params);
    }

    /**
     * 天气请求
     * <pre>
     *     data:
     *     {
     *         "method": String, // 请求方式
     *         "location_mode":  String, // 定位方式，取值包括：sdk(SDK定位） ip（IP地址定位）
     *         "errorCode": // 错误码
     *         "errorMessage": // 错误信息
     *     }
     * </pre>
     *
     * @param method 请求方式
     * @param auto 定位方式，true，SDK定位；false，IP地址定位
     * @param error 错误信息，为空时无错误
     */
    public static void reportRequest(String method, boolean auto, StatsError error){
        DataMap params = DataMap.create().put("method", method)
                .put("location_mode", auto ?  "sdk" : "ip");
        // With a null error the event carries only method and location_mode, which is how a
        // successful request is reported.
        if (null != error) {
            params.put("errorCode", error.code);
            params.put("errorMessage", error.message);
        }
        StatsUtils.onEvent(WeatherSdk.getContext(), "weather_request", params);
    }

    /**
     * 模块滑动
     * <pre>
     *     data:
     *     {
     *         "module": String, // 滑动的模块
     *     }
     * </pre>
     *
     * @param module 滑动的模块
     *
     */
    public static void reportModuleSlide(String module) {
        DataMap params = DataMap.create().put("module", module);
        StatsUtils.onEvent(WeatherSdk.getContext(), "weather_module_slide", params);
    }

}
