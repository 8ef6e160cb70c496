/*
 * Rating prompt that shows itself as soon as it is constructed, sized to the screen width minus a
 * 10 dp margin on each side. The binding routes its buttons to onConfirm, which calls the optional
 * listener and dismisses, and to onCancel, which only dismisses.
 */
package app.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.CommentDialogCommentBinding;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

public class CommentDialog extends Dialog {
    private final CommentListener listener;

    public CommentDialog(@NonNull Context context, CommentListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        CommentDialogCommentBinding binding = CommentDialogCommentBinding.inflate(getLayoutInflater());
        binding.setPresenter(this);
        setContentView(binding.getRoot());
        // Because show is called here, constructing the dialog displays it and callers need no
        // separate show call.
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 10) * 2;
        window.setAttributes(params);
    }

    /**
     * A null listener is skipped, so the dialog can still be confirmed without one.
     */
    public void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public void onCancel() {
        dismiss();
    }

    public interface CommentListener {
        void onConfirm();
    }
}
