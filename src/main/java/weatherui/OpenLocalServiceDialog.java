package weatherui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks the user to turn on the system location service; confirming calls the listener, which
 * opens the location settings.
 */
public class OpenLocalServiceDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ConfigListener extends ConfirmListener {
    }

    public static void show(Activity activity, ConfirmListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启定位服务")
                .setMessage("定位服务未开启，开启后可获取当前位置的天气")
                .setPositiveButton("去开启", (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
