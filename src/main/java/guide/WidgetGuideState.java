package guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.smart.app.jijia.weather.activity.MainActivity;

import app.auth.AppPrefs;

/**
 * The guide to the desktop weather reminder, offered once. Accepting opens the settings, which
 * scroll to the reminder switch (scrollToWidgetSwitch) and the mine page to its settings
 * (guideShown); each page clears its flag once it has scrolled.
 */
public class WidgetGuideState extends AlertDialog {
    private static final String KEY_SHOWN = "widget_guide_shown";

    public static volatile boolean guideShown;
    public static volatile boolean scrollToWidgetSwitch;

    public WidgetGuideState(Context context, final MainActivity mainActivity) {
        super(context);
        setTitle("桌面天气提醒");
        setMessage("开启桌面提醒，不打开应用也能及时看到天气变化");
        setButton(DialogInterface.BUTTON_POSITIVE, "去开启", (dialog, which) -> {
            scrollToWidgetSwitch = true;
            guideShown = true;
            mainActivity.openSettings();
        });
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
