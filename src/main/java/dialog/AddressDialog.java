package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.smart.app.jijia.weather.databinding.DialogHandLocateAlertBinding;

/**
 * Shows a place picked on the map (its name, its full address and how far it is from the
 * current position) and asks whether to use it.
 */
public class AddressDialog extends Dialog {

    public AddressDialog(Context context, final DialogCallback callback, String title, String address, int distanceMeters) {
        super(context);
        DialogHandLocateAlertBinding binding = DialogHandLocateAlertBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(title);
        binding.tvAddress.setText(address);
        binding.distance.setText(formatDistance(distanceMeters));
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
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /** "350米" below a kilometre, "1.2公里" from there on. */
    static String formatDistance(int meters) {
        if (meters < 1000) {
            return "距离当前位置" + meters + "米";
        }
        return "距离当前位置" + String.format(java.util.Locale.CHINA, "%.1f", meters / 1000f) + "公里";
    }
}
