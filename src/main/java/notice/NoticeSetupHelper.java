package notice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * Sends the user to the system screen where this app's notifications are switched on.
 */
public final class NoticeSetupHelper {

    private static final String TAG = "NoticeSetupHelper";

    private NoticeSetupHelper() {
    }

    public static void setup(Context context) {
        openNotificationSettings(context);
    }

    /** The app's notification settings; the app details page where that screen is missing. */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "open notification settings failed: " + e);
            try {
                Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(details);
            } catch (Exception ignored) {
            }
        }
    }
}
