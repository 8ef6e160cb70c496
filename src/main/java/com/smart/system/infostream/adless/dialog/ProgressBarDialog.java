package com.smart.system.infostream.adless.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A dialog with a spinning progress bar, shown while a request runs.
 */
public class ProgressBarDialog {

    public static Dialog show(Activity activity, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(new ProgressBar(activity));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }
}
