package app.dialog.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Says that the ad-free reward was granted. Confirming reports onClick; every other way of
 * closing (back, outside tap) reports dismiss, as RewardFailDialog does.
 */
public class RewardSuccessDialog extends AlertDialog {
    private final RewardSuccessListener listener;
    private boolean confirmed;

    public RewardSuccessDialog(@NonNull Context context, RewardSuccessListener listener) {
        super(context);
        this.listener = listener;
        setTitle("开通成功");
        setMessage("免广告权益已生效");
        setCanceledOnTouchOutside(true);
        setButton(DialogInterface.BUTTON_POSITIVE, "我知道了", (dialog, which) -> onConfirm());
    }

    public void onConfirm() {
        if (confirmed) {
            return;
        }
        confirmed = true;
        super.dismiss();
        listener.onClick();
    }

    /** The dialog's own close after a button tap comes here too; after onConfirm it reports nothing. */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!confirmed) {
            listener.dismiss();
        }
    }

    public interface RewardSuccessListener {
        void onClick();

        void dismiss();
    }
}
