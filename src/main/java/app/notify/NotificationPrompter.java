/*
 * Shows a dialog asking the user to turn on system notifications and paces how often it may come
 * back. shouldShowDialog returns false while notifications are on, and otherwise decides from a
 * stored record of earlier prompts: the first prompt needs more than one alive day, the second a
 * gap of over 48 hours, and later ones over 72 hours. The record is a JSON string in AppPrefs,
 * read once into the static cachedTimes and updated by recordDialogShown when either dialog button
 * is clicked. showPrompt does not call shouldShowDialog itself.
 */
package app.notify;

import app.auth.AppPrefs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import stats.AliveDays;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPrompter {
    /**
     * Shared by every static method here; once loaded, the stored string is not read again in this
     * process.
     */
    private static DialogTimes cachedTimes;

    /**
     * Both branches end in showStartDialog, because showPromptDirectly only forwards, so the
     * stored count never changes which dialog appears.
     */
    public static void showPrompt(Activity activity, PromptCallback promptCallback) {
        DialogTimes dialogTimes = loadDialogTimes();
        if (dialogTimes.times == 0) {
            showPromptDirectly(activity, promptCallback);
        } else {
            showStartDialog(activity, promptCallback);
        }
    }

    public static boolean shouldShowDialog() {
        boolean isEnabled = isSystemNotificationEnabled();
        DebugLogUtil.debug("NotificationSettings", "check areNotificationsEnabled:" + isEnabled);
        if (isEnabled) {
            return false;
        }
        DialogTimes times = loadDialogTimes();
        long curTimeMills = System.currentTimeMillis();
        DebugLogUtil.debug("NotificationSettings", "check dialogTimes:" + times + ", curTime:" + curTimeMills);
        // With no recorded clicks, 2 alive days returns true and 1 returns false. After one click,
        // a gap of 50 hours exceeds 48 hours (172,800,000 ms) and returns true.
        if (times.times == 0) {
            int aliveDays = AliveDays.getAliveDays();
            DebugLogUtil.debug("NotificationSettings", "check aliveDays:" + aliveDays);
            return aliveDays > 1;
        } else if (times.times == 1) {
            // Math.abs makes a clock moved backwards count as elapsed time too.
            return Math.abs(curTimeMills - times.lastTimeMillis) > 48 * 60 * 60 * 1000L;
        } else if (times.times >= 2) {
            // From the second click on, the gap must exceed 72 hours (259,200,000 ms).
            return Math.abs(curTimeMills - times.lastTimeMillis) > 72 * 60 * 60 * 1000L;
        }
        // Reached only when the stored count is negative.
        return false;
    }

    public static boolean isSystemNotificationEnabled() {
        return NotificationManagerCompat.from(WeatherApplication.getInstance()).areNotificationsEnabled();
    }

    /** The same as isSystemNotificationEnabled, under the name the home page uses. */
    public static boolean isNotificationEnabled() {
        return isSystemNotificationEnabled();
    }

    /**
     * times counts recorded button clicks, lastTimeMillis is the time of the latest one, and
     * clickGoToSettings becomes true on a positive click and then stays true.
     */
    private static class DialogTimes {
        int times = 0;
        long lastTimeMillis = 0;
        boolean clickGoToSettings;

        @Override
        public String toString() {
            return "DialogTimes{" +
                    "clickGoToSettings=" + clickGoToSettings +
                    ", times=" + times +
                    ", lastTimeMills=" + lastTimeMillis +
                    '}';
        }
    }

    private static void showPromptDirectly(Activity activity, PromptCallback promptCallback) {
        showStartDialog(activity, promptCallback);
    }

    public interface PromptCallback {
        void onConfirmed(int times);
        void onCancelled();
    }

    private static void showStartDialog(Activity activity, PromptCallback promptCallback) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.notification_dialog_start_notificatino_settings, null);
        TextView positiveView = rootView.findViewById(R.id.notification_dialog_btn_confirm);
        TextView negativeView = rootView.findViewById(R.id.notification_dialog_btn_cancel);
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .setContentView(rootView)
                .setCancelable(false)
                .create();
        dialog.show();
        // The listeners are attached after show; each click dismisses the dialog before recording
        // it.
        positiveView.setOnClickListener(v -> onPositiveClick(dialog, activity, promptCallback, v));
        negativeView.setOnClickListener(v -> onNegativeClick(dialog, activity, promptCallback, v));
    }

    /**
     * Opens the settings page, records the click with clickGoToSettings true, then passes the new
     * count to the event and the callback; a first click gives 1.
     */
    private static void onPositiveClick(CustomViewDialog dialog, Activity activity, PromptCallback promptCallback, View v) {
        dialog.dismiss();
        AppConfigUtil.openNotificationSettings(activity);
        DialogTimes dialogTimes = recordDialogShown(System.currentTimeMillis(), true);
        EventTracker.onEvent(activity, "notification_setting_dialog", DataMap.create()
                .put("which", "positive")
                .putInt("times", dialogTimes.times));

        if (null != promptCallback) {
            promptCallback.onConfirmed(dialogTimes.times);
        }
    }

    private static void onNegativeClick(CustomViewDialog dialog, Activity activity, PromptCallback promptCallback, View v) {
        dialog.dismiss();
        // Passing null keeps the earlier clickGoToSettings, so a negative click never clears it.
        DialogTimes dialogTimes = recordDialogShown(System.currentTimeMillis(), null);
        EventTracker.onEvent(activity, "notification_setting_dialog", DataMap.create()
                .put("which", "negative")
                .putInt("times", dialogTimes.times));
        if (null != promptCallback) {
            promptCallback.onCancelled();
        }
    }

    @NonNull
    private static DialogTimes loadDialogTimes() {
        // A missing key leaves all fields at zero or false. Malformed JSON throws before any field
        // is set, so the defaults are kept and cached as well.
        if (null == cachedTimes) {
            DialogTimes dialogTimes = new DialogTimes();
            String dialogShowTimesStr = AppPrefs.getString2("notification_settings_dialog_times", null);
            if (null != dialogShowTimesStr) {
                try {
                    JSONObject dialogShowTimesJson = new JSONObject(dialogShowTimesStr);
                    dialogTimes.times = dialogShowTimesJson.optInt("times");
                    dialogTimes.lastTimeMillis = dialogShowTimesJson.optLong("lastTimeMills");
                    dialogTimes.clickGoToSettings = dialogShowTimesJson.optBoolean("clickGoToSettings", false);
                } catch (JSONException e) {
                    // ignore a malformed stored value
                }
            }
            cachedTimes = dialogTimes;
        }
        return cachedTimes;
    }

    /**
     * 记录弹窗展示
     */
    private static DialogTimes recordDialogShown(long currentTimeMillis, Boolean clickGoToSettings) {
        // The cached object is changed in place, so later checks in this process see the new count
        // without reading AppPrefs.
        DialogTimes dialogTimes = loadDialogTimes();
        dialogTimes.times++;
        dialogTimes.lastTimeMillis = currentTimeMillis;
        dialogTimes.clickGoToSettings = (null == clickGoToSettings) ? dialogTimes.clickGoToSettings : clickGoToSettings;
        // The JSON uses the same keys loadDialogTimes reads, for example {"times":2,
        // "lastTimeMills": <ms>, "clickGoToSettings": true}.
        AppPrefs.putStringAsyncAlt("notification_settings_dialog_times", "{ \"times\":" + dialogTimes.times + ", \"lastTimeMills\": " + dialogTimes.lastTimeMillis + ", \"clickGoToSettings\": " + dialogTimes.clickGoToSettings + "}");
        return dialogTimes;
    }
}
