/*
 * Creates notification channels and reports whether notifications are enabled. createChannels does
 * nothing below Android O; otherwise it registers a low-importance weather channel, plus a
 * low-importance subscription channel for VIP users on one particular device brand or distribution
 * channel. createChannel registers each one with the NotificationManager taken from the
 * application instance.
 */
package app.notify;

import app.auth.AppConfig;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.utils.DeviceBrandUtils;

public class NotificationChannels {

    private void createChannel(String id, String name, String desc, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(desc);
            NotificationManager notificationManager = WeatherApplication.getInstance().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public boolean isNotificationEnabled(Context context) {
        // Below O the given context is asked through NotificationManagerCompat; from O on the
        // check goes to NotificationPrompter, which uses the application instance and ignores this
        // context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            return enabled;
        } else {
            return NotificationPrompter.isSystemNotificationEnabled();
        }
    }

    /** The same as isNotificationEnabled, under the name the settings page uses. */
    public boolean isEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    public void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        createChannel("com.smart.app.zhangtu.largeFontWeather", "天气通知", "实时天气提醒", NotificationManager.IMPORTANCE_LOW);
        // The second channel needs both the VIP flag and a match on either the device brand check
        // or the distribution channel string.
        if (AppConfig.isVipUser() &&
                (DeviceBrandUtils.isOppo() || WeatherApplication.getChannel().equals("oppo"))) {
            createChannel("dingyue", "订阅信息", "订阅信息提醒", NotificationManager.IMPORTANCE_LOW);
        }
    }
}
