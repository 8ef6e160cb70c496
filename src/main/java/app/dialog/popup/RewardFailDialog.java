/*
 * Reward-failure notice whose confirm button and every dismissal report to a required
 * RewardFailListener. It does not show itself, so the caller must call show.
 */
package app.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.DialogRewardFailBinding;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

public class RewardFailDialog extends Dialog {
    private final RewardFailListener listener;

    public RewardFailDialog(@NonNull Context context, RewardFailListener listener) {
        super(context, R.style.customDialog);
        initView(context);
        this.listener = listener;
    }

    private void initView(Context context) {
        DialogRewardFailBinding binding = DialogRewardFailBinding.inflate(getLayoutInflater());
        binding.setPresenter(this);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 10) * 2;
        window.setAttributes(params);
    }

    /**
     * Calls super.dismiss to bypass the override, so a confirm reports only onClick and not
     * listener.dismiss.
     */
    public void onConfirm() {
        super.dismiss();
        listener.onClick();
    }

    /**
     * Every other dismissal reaches the listener's dismiss, including outside taps and cancel,
     * which ends in dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    public interface RewardFailListener {
        void dismiss();
        void onClick();
    }
}
