package dialog;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * State of the app's notifications for the prompts that ask to turn them on.
 */
public final class PushNoticeHelper {
    /** When the app last posted its notice (ms); 0 until it has. */
    public static volatile long lastNoticeTime;

    private PushNoticeHelper() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
