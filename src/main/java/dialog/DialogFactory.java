package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.smart.app.jijia.weather.city.addition.location.WaitingDialog;

/**
 * Dialogs several pages share.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    /** A spinning loading dialog, already shown; the caller dismisses it. */
    public static Dialog createLoadingDialog(Activity activity) {
        WaitingDialog dialog = new WaitingDialog(activity);
        dialog.show();
        return dialog;
    }
}
