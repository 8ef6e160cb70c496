package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.databinding.DialogNoAdRemindBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.auth.AppPrefs;
import app.config.ConfigManager;

/**
 * Reminds a user whose ad-free combo has run out that it can be renewed. Shown at most once a
 * day; showing it also lights the reward red dot on the mine page until the reward page is
 * opened.
 */
public class NoAdRenewDialog extends Dialog {

    static final String KEY_LAST_SHOWN_DAY = "no_ad_renew_dialog_day";
    static final String KEY_RED_DOT = "reward_red_dot";

    public NoAdRenewDialog(@NonNull Activity activity, MainActivity mainActivity) {
        super(activity, R.style.customDialog);
        DialogNoAdRemindBinding binding = DialogNoAdRemindBinding.inflate(getLayoutInflater());
        binding.btnSelect.setOnClickListener(v -> {
            dismiss();
            UserRewardActivity.startFromDialog(mainActivity);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 10) * 2;
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        super.show();
        AppPrefs.putStringAsync(KEY_LAST_SHOWN_DAY, today());
        setRewardRedDot(true);
    }

    private static String today() {
        return DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
    }

    /**
     * True when the user has held a combo, none is active any more, and the reminder was not
     * shown today.
     */
    public static boolean shouldShowRenewDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        UserInfo userInfo = ConfigManager.getUserManager().getUserInfo();
        if (userInfo == null || userInfo.userComboList == null || userInfo.userComboList.isEmpty()) {
            return false;
        }
        if (userInfo.getMaxDateUserCombo() != null) {
            return false;
        }
        return !today().equals(AppPrefs.getString(KEY_LAST_SHOWN_DAY, ""));
    }

    public static boolean isRewardRedDot() {
        return AppPrefs.getBoolean(KEY_RED_DOT, false);
    }

    public static void setRewardRedDot(boolean show) {
        AppPrefs.putBooleanAsync(KEY_RED_DOT, show);
    }
}
