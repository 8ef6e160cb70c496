/*
 * Decides whether to prompt the user to add a weather widget and reports how well pinning is
 * supported. It sends AppWidgetManager pin requests and logs analytics for each outcome.
 * Throttling state and vivo first-launch state live in AppPrefs, so they persist across helper
 * instances and restarts. shouldShowDialog gates on brand, remote config, existing widgets and
 * popup intervals. showDialog then opens PinDesktopWidgetDialog, whose callback runs
 * handlePinAction. That method either sends a pin request, opens system settings, or falls back to
 * the guide page.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import app.auth.AppPrefs;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.utils.DeviceInfo;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.DeviceBrandUtils;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_4;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange2_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_4Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.RomUtils;

import java.lang.reflect.Method;

import analytics.EventTracker;

import app.config.ConfigManager;

/**
 * Decides whether to offer the add-widget dialog, runs the pin request and records its analytics.
 * showDialog must run before handlePinAction or openAppSettings, since both use the stored activity.
 */
public class DesktopWidgetPinHelper {
    private final Context context;
    private final AppWidgetManager appWidgetManager;

    /**
     * Loaded from prefs in the constructor and set by showDialog, but no method shown here reads
     * it back.
     */
    private boolean pinEnquired;


    /**
     * Set only by showDialog. handlePinAction and openAppSettings dereference it, so they need a
     * prior showDialog call.
     */
    Activity activity;
    PinDesktopWidgetDialog dialog;

    public DesktopWidgetPinHelper(Context context) {
        this.context = context;
        this.appWidgetManager = AppWidgetManager.getInstance(context);

        this.pinEnquired = AppPrefs.getBoolean2("already_enquire_pin_widget", false);

    }

    /**
     * 判断vivo是否仍处于首次启动阶段
     */
    public static boolean isVivoFirstLaunch() {
        if (DeviceBrandUtils.isVivo()) {
            // Math.abs keeps the gap positive if the clock moved backwards. With no stored time
            // the default 0 makes the gap huge, so the result is false.
            long time = Math.abs(System.currentTimeMillis() - AppPrefs.getLong3("vivo_first_launch_time", 0));
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int. In effect, the
            // method returns true only within a day of the recorded first launch and while the
            // launch count is at most 1.
            if (time > 24 * 60 * 60 * 1000) {  //一次有效期只能是一天
                DebugLogUtil.debug("changwy111", "vivo_first_launch_time:1" );
                return false;
            } else if (AppPrefs.getInt3("vivo_first_launch_times",0) > 1) {
                DebugLogUtil.debug("changwy111", "vivo_first_launch_time:111" );
                return false;
            }  else if (AppPrefs.getBoolean2("vivo_first_launch", true)) {
                DebugLogUtil.debug("changwy111", "vivo_first_launch_time:11" );
                return true;
            }else if (AppPrefs.getInt3("vivo_first_launch_times",0) < 2) {
                DebugLogUtil.debug("changwy111", "vivo_first_launch_time:111" );
                return true;
            } else {
                DebugLogUtil.debug("changwy111", "vivo_first_launch_time:1111" );
                return false;
            }
        }
        return false;
    }

    /**
     * 记录vivo启动次数及首次启动时间
     */
    public static void recordVivoFirstLaunch() {
        if (DeviceBrandUtils.isVivo()) {
            // The first recorded launch stores both count 1 and the timestamp. Later launches only
            // bump the count, so the timestamp always marks the first launch.
            int times = AppPrefs.getInt3("vivo_first_launch_times",0);
            if (times == 0) {//第一次启动
                AppPrefs.putIntAsync("vivo_first_launch_times",1);
                AppPrefs.putLongAsync("vivo_first_launch_time", System.currentTimeMillis());
            } else {
                AppPrefs.putIntAsync("vivo_first_launch_times", times + 1);
            }
        }
    }


    public boolean isPinSupported () {
        // On vivo, pinning also needs the vivoOs12 flag. Other brands need only API 26+ and
        // launcher support.
        if (DeviceBrandUtils.isVivo()) {
            if (!WeatherApplication.vivoOs12) {
                return false;
            }
        }

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                AppWidgetManager.getInstance(WeatherApplication.getInstance()).isRequestPinAppWidgetSupported();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public String requestPin(Class<?> widgetClass,String logTag) {

        // Stays "launcher_notsupport" if the launcher refuses or any exception is thrown. The
        // catch swallows errors, so callers see only this string.
        String addstatus = "launcher_notsupport";
        try {
            ComponentName provider = new ComponentName(context, widgetClass);
            Intent pinIntent = new Intent(context, widgetClass);
            pinIntent.setAction("com.smart.app.zhangtu.largeFontWeather.PIN_APPWIDGET_RESULT");
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a PendingIntent must declare its mutability. Mutable lets the
                // launcher add the new widget id to the result broadcast.
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, pinIntent, flags);

            // True means the launcher accepted the request. The user may still decline the
            // placement afterwards.
            boolean result = appWidgetManager.requestPinAppWidget(provider, null, pendingIntent);
            DebugLogUtil.debug(logTag, "attemptPinWidget...result:" + result);
            if (result) {
                addstatus = "success";
            }
        } catch (Exception e) {
        }
        return addstatus;
    }


    /**
     * 判断是否需要弹出添加桌面小组建弹窗
     */
    public boolean shouldShowDialog() {
        // vivo devices are gated twice before the general checks: once on the first-launch window
        // and once on the remote config flag. A null config blocks the prompt.
        if (DeviceBrandUtils.isVivo()) {

            boolean firstLaunch = isVivoFirstLaunch();
            if (firstLaunch) {
                return false;
            }
            CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
            DebugLogUtil.debug("changwy", "config:" + config);
            if (config == null) {
                return false;
            } else {
                boolean bShowVivo = config.isWtGdVivoEnabled();
                if (!bShowVivo) {
                    return false;
                }
            }
        }

        // Every listed provider must have zero placed instances. A single placed widget of any of
        // these sizes blocks the prompt.
        if (!isWidgetNotPinned(NowWeatherWidget.class) || !isWidgetNotPinned(NowWeatherWidget4_1.class) || !isWidgetNotPinned(NowWeatherWidget4_3.class)
                || !isWidgetNotPinned(NowWeatherWidget4_4.class) || !isWidgetNotPinned(NowWeatherWidgetVivo.class)
                || !isWidgetNotPinned(NowWeatherWidgetChange4_2.class)
                || !isWidgetNotPinned(NowWeatherWidgetChange4_2Vivo.class) || !isWidgetNotPinned(NowWeatherWidgetChange4_4Vivo.class)
                || !isWidgetNotPinned(NowWeatherWidgetChange2_2Vivo.class)) {
            DebugLogUtil.info("DesktopWidgetPinHelper", "should not show dialog, widget already pinned");
            return false;
        }
        if (!isPinSupported()) {
            DebugLogUtil.info("DesktopWidgetPinHelper", "should not show dialog, 不支持一键添加");
            return false;
        }
        //前3次每隔3天弹一次，之后每隔7天弹一次
        long last = AppPrefs.getLong3("pin_widget_dialog_last_popup_time", 0);
        int count = AppPrefs.getInt3("pin_widget_dialog_popup_count", 0);
        // Example: count 2 with the last popup 4 days ago passes (4 ≥ 3 days, 259,200,000 ms). It
        // stores now and count 3, so the next prompt needs 7 days. A true result writes these
        // prefs, so calling this method counts as a popup.
        if (count < 3 && System.currentTimeMillis() - last >= 3 * 24 * 3600 * 1000L) {
            AppPrefs.putLongAsync("pin_widget_dialog_last_popup_time", System.currentTimeMillis());
            AppPrefs.putIntAsync("pin_widget_dialog_popup_count", count + 1);
            return true;
        } else if (count >= 3 && System.currentTimeMillis() - last >= 7 * 24 * 3600 * 1000L) {
            AppPrefs.putLongAsync("pin_widget_dialog_last_popup_time", System.currentTimeMillis());
            AppPrefs.putIntAsync("pin_widget_dialog_popup_count", count + 1);
            return true;
        }
        DebugLogUtil.info("DesktopWidgetPinHelper", "should not show dialog, count：" + count);
        return false;
    }

    public void showDialog(Activity activity) {
        this.activity = activity;
        EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_exp",
                DataMap.create().put("situation", WeatherApplication.vivoOs12 ? "yuanzi" : "default"));

        // The dialog's add callback passes back the chosen provider class and its log tag, which
        // handlePinAction uses for both the pin request and analytics.
        dialog = new PinDesktopWidgetDialog(activity, (widgetClass, logTag) -> handlePinAction(widgetClass, logTag));
        dialog.show();
        this.pinEnquired = true;
        AppPrefs.putBooleanAsync("already_enquire_pin_widget", true);
    }

    private void handlePinAction(Class<?> widgetClass, String logTag) {

        // Turns the log tag into an analytics label. Any unmatched tag keeps the 4*1 default.
        String situation = "yuanshengComponentsToday4*1";
        if (NowWeatherWidget.TAG.equals(logTag)) {
            situation = "yuanshengComponentsTwodays4*2";
        } else if ("NowWeatherWidget4_3".equals(logTag)) {
            situation = "yuanshengComponentsFourdays4*3";
        } else if (NowWeatherWidgetChange4_2.TAG.equals(logTag)) {
            situation = "yuanshengComponentsTimely4*2";
        } else if ("NowWeatherWidget4_4".equals(logTag)) {
            situation = "yuanshengComponents7Days4*4";
        } else if (NowWeatherWidgetVivo.logTag.equals(logTag)) {
            situation = "yuanziComponents4*2";
        } else if (NowWeatherWidgetChange2_2Vivo.logTag.equals(logTag)) {
            situation = "yuanziComponentsTimely2*2";
        } else if ("NowWeatherWidgetChange4_4Vivo".equals(logTag)) {
            situation = "yuanziComponentsTimely4*4";
        } else if (NowWeatherWidgetChange4_2Vivo.widgetTag.equals(logTag)) {
            situation = "yuanziComponentsTimely4*2";
        }

        EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click",
                DataMap.create().put("action", "add").put("situation", situation));

        // A fresh helper is used for the checks. It shares the same AppWidgetManager and prefs, so
        // the results match this one.
        DesktopWidgetPinHelper pinHelper = new DesktopWidgetPinHelper(context);
        boolean showInstruction = true;
        if (pinHelper.isWidgetNotPinned(widgetClass)) {
            // The guide page appears when the widget is not placed and no request was accepted. It
            // also appears when pinning is unsupported or the Xiaomi check throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
                if (DeviceBrandUtils.isXiaomi()) {
                    try {
                        AppOpsManager ops = (AppOpsManager) activity.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                        String pkg = activity.getApplicationContext().getApplicationContext().getPackageName();
                        int uid = activity.getApplicationContext().getApplicationInfo().uid;
                        // checkOpNoThrow with an integer op code is not in the public SDK, so it
                        // is looked up by reflection. Any lookup or invoke failure is caught below
                        // and leads to the guide page.
                        Class<?> Appops =
                                Class.forName(AppOpsManager.class.getName());

                        Method checkOp = Appops.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                        Integer result = (Integer) checkOp.invoke(ops, 10017, uid, pkg);
                        // Comparing the boxed result to an int unboxes it.
                        if (result == AppOpsManager.MODE_ALLOWED) {      //开启了快捷方式权限
                            //开启权限，发起一键添加请求
                            if (pinHelper.requestPin(widgetClass, logTag).equals("success")) {
                                showInstruction = false;
                            }
                        } else {
                            //如果没开启权限，提示去开启，然后跳转到设置界面
                            ToastUtil.show(activity, "请在权限设置中允许桌面快捷方式", Toast.LENGTH_LONG);
                            // The permission-denied path shows a toast and opens settings instead
                            // of the guide page.
                            openAppSettings();
                            showInstruction = false;
                        }
                    } catch (Exception e){
                        DebugLogUtil.error("DesktopWidgetPinHelper",e.getMessage());
                    }

                } else {
                    if (pinHelper.requestPin(widgetClass, logTag).equals("success")) {
                        showInstruction = false;
                    }
                }
            }

        } else {
            // An already placed widget skips the request and the guide page and only shows a
            // toast.
            showInstruction = false;
            ToastUtil.show(activity, "已成功添加过该桌面小组件", Toast.LENGTH_LONG);
        }
        if (showInstruction) {
            // The "from" value comes from a static flag on NowWeatherWidgetVivo, which tells a
            // settings-page entry apart from a popup entry.
            EventTracker.onEvent("desktop_setting_result", com.smart.app.jijia.weather.analysis.DataMap.create().put("result", "introducePage").put("from", NowWeatherWidgetVivo.fromSetting ? "setting" : "popup").put("systemVersion", DeviceInfo.getSystemVersion()));
            activity.startActivity(new Intent(activity, DesktopWidgetPinGuidanceActivity.class));
        }
    }


    /**
     * Clears the flag that isVivoFirstLaunch reads. It applies only on vivo.
     */
    public static void markVivoFirstLaunchDone() {
        if (DeviceBrandUtils.isVivo()) {
            AppPrefs.putBoolean2("vivo_first_launch", false);
        }
    }

    /**
     * The checks run in order and the first failing one gives the result: an old OS, then a brand
     * outside the six listed, then launcher support.
     */
    public String getPinSupportStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "build_version_low";
        }

        if (!RomUtils.isHuawei() && !RomUtils.isXiaomi() &&
                !RomUtils.isOppo() && !RomUtils.isVivo() &&
                !RomUtils.isHonor() && !RomUtils.isSamsung()) {
            return "phone_notsupport";
        }

        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            return "system_support";
        } else {
            return "system_notsupport";
        }
    }

    /**
     * 检查某个 Widget 是否未被固定到桌面
     *
     * @param provider 小组件的 Provider 类
     * @return true = 未固定，false = 已固定
     */
    public boolean isWidgetNotPinned(Class<?> provider) {
        ComponentName componentName = new ComponentName(context, provider);
        // Counts placed instances of this provider. An empty array means none are placed.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
        return widgetIds.length == 0;
    }

    private void openAppSettings() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start as its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens the app-details page for this app, where the user can grant the
        // permission.
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(localIntent);
    }
}
