/*
 * Exit confirmation that displays itself and logs an exposure event when constructed. Unless
 * AdFrequencyManager reports a limit, it then loads an ad into the binding's ad container. The
 * binding routes its buttons to onConfirmExit, which logs, notifies the required ExitListener and
 * dismisses, while cancel logs a continue action and dismisses.
 */
package app.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.databinding.DialogExitApplicationBinding;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;
import frequency.AdFrequencyManager;

public class ExitAppDialog extends Dialog {
    private DialogExitApplicationBinding binding;
    private final ExitListener exitListener;
    private final AdLoader adManager;

    public ExitAppDialog(@NonNull Context context, ExitListener exitListener) {
        super(context, R.style.customDialog);
        this.exitListener = exitListener;
        adManager = new AdLoader();
        initView(context);
        EventTracker.onEvent("exit_popup_exp");
    }

    private void initView(final Context context) {
        binding = DialogExitApplicationBinding.inflate(getLayoutInflater());
        binding.setPresenter(this);
        View view = binding.getRoot();
        setContentView(view);
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 10) * 2;
        window.setAttributes(params);

        // The load is posted to the root view, so it runs later on the UI thread once the view is
        // attached, rather than inside the constructor.
        if (!AdFrequencyManager.getInstance().isLimited()) {
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    loadAd(context);
                }
            });
        }
    }

    private void loadAd(Context context) {
        // The ad id comes from the common config only when the exit-dialog ad is enabled there;
        // otherwise an empty id is passed.
        String adId = CommonConfigBean.shouldShowExitDialog() ? CommonConfigBean.getExitDialogAdId() : "";
        AdRequest adRequest = new AdRequest(adId, "exit_application_dialog", "top_img_bottom_txt", null);
        adManager.load(context, binding.adContainer, adRequest, 10, true);
    }

    public void onConfirmExit() {
        EventTracker.onEvent("exit_popup_click", DataMap.create().put("action", "confirmExit"));
        // The listener is not null-checked, so an ExitListener must be supplied.
        exitListener.onConfirmExit();
        dismiss();
    }

    /**
     * Overriding cancel without calling super means back presses and outside taps log a continue
     * action and just dismiss, and no OnCancelListener is called.
     */
    @Override
    public void cancel() {
        EventTracker.onEvent("exit_popup_click", DataMap.create().put("action", "continue"));
        dismiss();
    }

    public interface ExitListener {
        void onConfirmExit();
    }
}
