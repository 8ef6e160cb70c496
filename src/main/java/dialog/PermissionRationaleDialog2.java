package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.smart.app.jijia.weather.databinding.DialogLocateBackgroudGuideBinding;

/**
 * Asks the user to allow location in the background: the given message with a confirm and a
 * cancel button. Either button closes the dialog and tells the callback.
 */
public class PermissionRationaleDialog2 extends Dialog {

    public PermissionRationaleDialog2(Context context, String message, final DialogCallback callback) {
        super(context);
        DialogLocateBackgroudGuideBinding binding = DialogLocateBackgroudGuideBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(message);
        binding.btnSelect.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);
    }
}
