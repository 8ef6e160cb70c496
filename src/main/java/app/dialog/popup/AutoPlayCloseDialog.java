/*
 * Prompt about automatic weather voice playback at the next launch, with its wording chosen from
 * the stored auto-play switch. Static fields hold state shared by every instance: a show counter
 * and last show time, saved to CustomPrefs and restored by loadState, plus an optional static
 * close listener set with setListener. Callers ask showIfNeeded before showing; it allows the
 * prompt at most once per day and stops once the counter exceeds 2. The close action notifies both
 * the static listener and the per-instance callback before dismissing.
 */
package app.dialog.popup;

import app.auth.AppPrefs;
import app.auth.CustomPrefs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import analytics.EventTracker;
import app.config.ConfigManager;
import task.BackgroundTask;
import task.TaskExecutor;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.databinding.DialogCloseAutoplayBinding;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

public class AutoPlayCloseDialog extends Dialog {
    /**
     * Process-wide counters read by showIfNeeded. They start at 0 until loadState's background
     * task restores the saved values.
     */
    public static int shownCount = 0;
    public static long lastShowTime = 0L;
    /**
     * Set by onCloseClick and never reset in this class.
     */
    public static boolean closed;
    private static AutoPlayListener listener;

    private final AutoPlayListener callback;

    public AutoPlayCloseDialog(@NonNull Context context, AutoPlayListener callback) {
        super(context, R.style.customDialog);
        initView(context);
        this.callback = callback;
    }

    private void initView(Context context) {
        DialogCloseAutoplayBinding binding = DialogCloseAutoplayBinding.inflate(getLayoutInflater());
        binding.setPresenter(this);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width leaves a 10 dp margin on each side: on a 1080 px screen at 3 px per dp that is
        // 1080 - 30 * 2 = 1020 px.
        params.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 10) * 2;
        window.setAttributes(params);

        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        // With no stored value, the switch defaults to on when no common config is loaded, and
        // otherwise to the config's auto-voice setting.
        boolean state = AppPrefs.getBoolean("switch_auto_play_weather", config == null || config.isWeatherAutoVoice());
        if (state) { // 开关开了
            binding.titleText.setText("下次启动时,是否继续自动播报天气？");
            binding.closeHintView.setVisibility(View.VISIBLE);
            binding.openHintView.setVisibility(View.GONE);
            binding.hintText.setText("跳转到“我的“页面关闭该功能");
        } else {
            binding.titleText.setText("下次启动时,是否开启自动播报天气？");
            binding.closeHintView.setVisibility(View.GONE);
            binding.openHintView.setVisibility(View.VISIBLE);
            binding.hintText.setText("跳转到“我的“页面开启该功能");
        }
        EventTracker.onEvent("voice_auto_popup_exp");
    }

    /**
     * Returns true when the prompt may be shown, and schedules a background task that increments
     * the counter, records now as the last show time and commits both. Example: with shownCount 2
     * and a show on an earlier day, the call passes and the count becomes 3, after which every
     * call returns false. The fields change only when that task runs, not before this method
     * returns.
     */
    public static boolean showIfNeeded() {
        if (shownCount > 2) {
            return false;
        }

        long now = System.currentTimeMillis();
        if (DateUtil.isSameDay(now, lastShowTime)) {
            return false;
        }

        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void run() {
                shownCount++;
                lastShowTime = now;

                CustomPrefs.getEditor().putLong("ClsAtPyDlgShowTime", now).putInt("ClsAtPyDlgShowedCount", shownCount).commit();
            }
        });

        return true;
    }

    /**
     * Auto and cancel only log the chosen action and dismiss; neither listener is notified.
     */
    public void onAutoClick() {
        dismiss();
        EventTracker.onEvent(
                WeatherApplication.getInstance(),
                "voice_auto_popup_click",
                DataMap.create().put("action", "auto")
        );
    }

    public void onCancelClick() {
        dismiss();
        EventTracker.onEvent(
                WeatherApplication.getInstance(),
                "voice_auto_popup_click",
                DataMap.create().put("action", "cancel")
        );
    }

    /**
     * Both listeners are null-checked, and the dialog is dismissed only after they and the event
     * log have run.
     */
    public void onCloseClick() {
        closed = true;
        if (listener != null) {
            listener.onClose();
        }
        if (callback != null) {
            callback.onClose();
        }
        EventTracker.onEvent(
                WeatherApplication.getInstance(),
                "voice_auto_popup_click",
                DataMap.create().put("action", "close")
        );
        dismiss();
    }

    /**
     * Loading also happens on a background task, so showIfNeeded sees the saved values only after
     * it has run.
     */
    public static void loadState() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void run() {
                lastShowTime = CustomPrefs.getLong("ClsAtPyDlgShowTime", 0L);
                shownCount = CustomPrefs.getInt("ClsAtPyDlgShowedCount", 0);
            }
        });
    }

    /**
     * The static listener outlives any dialog instance until clearListener drops it.
     */
    public static void setListener(AutoPlayListener listener) {
        AutoPlayCloseDialog.listener = listener;
    }

    public static void clearListener() {
        listener = null;
    }

    public interface AutoPlayListener {
        void onClose();
    }
}
