package guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.smart.app.jijia.weather.activity.MainActivity;

import app.auth.AppPrefs;

/**
 * The guide to weather message subscriptions, offered once. Accepting opens the subscription page.
 */
public class GuideDialog extends AlertDialog {
    private static final String KEY_SHOWN = "subscribe_guide_shown";

    public GuideDialog(Context context, final MainActivity mainActivity) {
        super(context);
        setTitle("订阅天气消息");
        setMessage("订阅后每天为你推送天气预报和预警信息");
        setButton(DialogInterface.BUTTON_POSITIVE, "去订阅", (dialog, which) -> mainActivity.openSubscribeMsg());
        setButton(DialogInterface.BUTTON_NEGATIVE, "以后再说", (dialog, which) -> dismiss());
    }

    public static boolean shouldShow(Activity activity) {
        return !AppPrefs.getBoolean2(KEY_SHOWN, false);
    }

    @Override
    public void show() {
        super.show();
        AppPrefs.putBooleanAsync(KEY_SHOWN, true);
    }
}
