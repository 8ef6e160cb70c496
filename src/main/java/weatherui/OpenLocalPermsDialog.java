package weatherui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shown when the location permission was denied for good: confirming runs onConfirm, which
 * opens the app's permission settings.
 */
public class OpenLocalPermsDialog {

    public static void show(Activity activity, Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启定位权限")
                .setMessage("定位权限已被拒绝，请在设置中允许定位，以获取当前位置的天气")
                .setPositiveButton("去设置", (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
