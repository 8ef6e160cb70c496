package exitpopup;

import android.app.Activity;
import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;

import app.config.ConfigManager;

/**
 * How the back key leaves the app, from the config's exitAction: 1 asks in the exit dialog, any
 * other value exits on a second press. Before that, while fewer ads than exitAdThreshold were
 * shown this session, one exit interstitial ad is asked for (once per session).
 */
public class ExitPopupHelper {
    private static final int EXIT_ACTION_DIALOG = 1;

    private boolean adRequested;

    private CommonConfigBean config() {
        return ConfigManager.getInstance().getConfig();
    }

    public boolean shouldShow(Activity activity) {
        CommonConfigBean config = config();
        if (adRequested || config == null || config.exitAdThreshold <= 0) {
            return false;
        }
        return !TextUtils.isEmpty(CommonConfigBean.getExitDialogAdId())
                && JJAdManager.getInstance().getTotalExposureCount() < config.exitAdThreshold;
    }

    public void show(Activity activity) {
        adRequested = true;
        JJAdManager.getInstance().getInterstitialAd(activity, "exit", CommonConfigBean.getExitDialogAdId(),
                new JJAdManager.AdEventListener() {
                    @Override
                    public void onADDismissed() {
                    }

                    @Override
                    public void onADExposure(String appId) {
                        CommonConfigBean.markExitDialogShown(CommonConfigBean.getExitDialogAdId());
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onAdLoaded(AdBaseView adView) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    public boolean isDialogExit() {
        CommonConfigBean config = config();
        return config == null || config.exitAction == EXIT_ACTION_DIALOG;
    }

    public boolean isDoubleBackExit() {
        return !isDialogExit();
    }
}
