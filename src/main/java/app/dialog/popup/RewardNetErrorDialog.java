/*
 * Dialog that displays itself on construction and lets the user check a payment result after a
 * network error. Its action button is a small state machine over the paid and payFailed flags. The
 * first tap refreshes user info, after which the dialog switches to a success or failure state,
 * and later taps ask the listener to retry with type 1 or 2. Every dismissal is reported to the
 * listener, which must not be null.
 */
package app.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.databinding.DialogRewardNetErrorBinding;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.auth.MainThreadTask;
import app.config.ConfigManager;

public class RewardNetErrorDialog extends Dialog {
    private final RewardNetErrorListener listener;
    DialogRewardNetErrorBinding binding;
    /**
     * Each flag is set by the refresh callback. Once one is set, later taps go to onRetryPay
     * instead of another refresh; payload is stored only by the three-argument constructor.
     */
    boolean paid = false;
    boolean payFailed = false;
    String payload;

    public RewardNetErrorDialog(@NonNull Context context, RewardNetErrorListener listener) {
        super(context, R.style.customDialog);
        initView(context);
        this.listener = listener;
    }

    public RewardNetErrorDialog(@NonNull Context context, RewardNetErrorListener listener, String payload) {
        super(context, R.style.customDialog);
        initView(context);
        this.listener = listener;
        this.payload = payload;
    }

    private void initView(Context context) {
        binding = DialogRewardNetErrorBinding.inflate(getLayoutInflater());
        binding.setPresenter(this);
        setContentView(binding.getRoot());
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 10) * 2;
        window.setAttributes(params);
    }

    /**
     * paid is checked first, so a dialog in the success state always gives type 1, and type 2
     * comes only after a failed check.
     */
    public void onPayClick() {
        if (paid) {
            listener.onRetryPay(1);
        } else if (payFailed){
            listener.onRetryPay(2);
        } else {
            // onLoading is called before the refresh, and onLoadFinished is the callback's first
            // step whatever the result.
            listener.onLoading();
            ConfigManager.getUserManager()
                    .refreshUserInfo(
                            false,
                            new MainThreadTask<UserInfo>() {
                                @Override
                                public void call(@Nullable UserInfo value) {
                                    listener.onLoadFinished();
                                    // A non-empty combo list counts as paid and shows the latest
                                    // expiry date, and an empty list counts as failed. A null
                                    // result changes nothing, so the next tap refreshes again.
                                    if (value != null && value.userComboList.size() > 0) {
                                        paid = true;
                                        binding.titleText.setText("支付成功");
                                        binding.actionButton.setText("我知道了");
                                        binding.statusImage.setImageResource(R.drawable.img_open_success);
                                        binding.messageText.setText("权益到期时间:" + value.getMaxYYMMDD());
                                    } else if (value != null && value.userComboList.size() == 0) {
                                        payFailed = true;
                                        binding.titleText.setText("支付失败");
                                        binding.actionButton.setText("重新支付");
                                        binding.messageText.setText("网络异常,请稍后再试");
                                        binding.statusImage.setImageResource(R.drawable.img_pay_fail);
                                    }
                                }
                            }
                    );
        }
    }

    public interface RewardNetErrorListener {
        void dismiss();
        void onRetryPay(int type);
        void onLoading();
        void onLoadFinished();
    }

    /**
     * Any dismissal, including one from an outside tap, notifies the listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }
}
