/*
 * Decides, each time an activity asks, whether to put up an interstitial ad or one of several
 * prompt dialogs, and drives the ad's load and callbacks. tryShowInterstitial and
 * forceLoadInterstitial store the activity in a weak reference and compare the time since the last
 * recorded show against the configured interval. They then open a dialog, call showHomeAd, or fall
 * back to loadInterstitialAd. showHomeAd sets the loading flag and loadHomeAd requests the ad; its
 * callbacks update the loading and showing flags, save the last show time in preferences and
 * forward to the optional listener. All state lives in one shared instance, so the flags carry
 * across activities until reset clears them.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import app.auth.ActivityLifecycleManager;
import app.auth.AppConfig;
import app.auth.AppPrefs;

import stats.AliveDays;

import app.notify.NotificationPrompter;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.ad.AdWrapper;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.home.HomeManager;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SmartVoiceBroadcastActivity;
import com.smart.system.advertisement.AdBaseView;

import app.config.ConfigManager;
import config.AppConfigHelper;
import frequency.AdFrequencyManager;
import app.dialog.NoAdRenewDialog;
import app.dialog.popup.AutoPlayCloseDialog;

import guide.GuideDialog;
import guide.WallpaperGuide;
import guide.WidgetGuideState;

public class InterstitialAdManager {
    /**
     * Public flag set to true by the paths that put up an ad, the notification prompt, or most of
     * the dialogs.
     */
    public boolean adShowing=false;
    /**
     * Held weakly so the singleton does not keep an activity alive. It is replaced on each try or
     * force call, and read back through liveActivity or directly in loadHomeAd.
     */
    private WeakReference<BaseActivity> activityRef = new WeakReference<>(null);
    MoreInterstitialAdWrapper.InterstitialAdListenerAdapter listener;

    private InterstitialAdManager(){ }

    /**
     * True while a load is pending or while an exposed ad is up. A load is pending from showHomeAd
     * until load, exposure, close or error. An ad counts as up from exposure until close or error.
     */
    public boolean isBusy() {
        return intervalAdShowing || intervalAdLoading ;
    }

    public void allowShow() {
        ready = true;
    }

    private boolean intervalAdShowing = false; // 是否正在显示大间隔广告
    private boolean intervalAdLoading = false; // 是否正在加载大间隔广告
    /**
     * Lets loadInterstitialAd put up its prompt at most once until reset sets this back to true.
     */
    private boolean firstLoad = true; // 是否首次加载广告
    private boolean ready = false;

    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the load and show flags and re-arms the one-time prompt; adShowing is left as it is.
     */
    public void reset() {
        intervalAdShowing = false;
        intervalAdLoading = false;
        firstLoad = true;
    }

    /**
     * Shows the notification prompt instead of an ad. It returns early if it already ran since the
     * last reset, if NotificationPrompter says no dialog is due, or if the stored activity is
     * gone. firstLoad is cleared only after these checks pass, so a skipped call can still prompt
     * later.
     */
    private void loadInterstitialAd() {
        if (!firstLoad) {
            return;
        }

         if (!NotificationPrompter.shouldShowDialog()) {
             return;
         }
         BaseActivity activity = liveActivity();
         if (activity == null) {
             return;
         }
         adShowing = true;
         firstLoad = false;
        // Both prompt callbacks are empty, so the user's choice is not acted on here.
        NotificationPrompter.showPrompt(activity, new NotificationPrompter.PromptCallback() {
            @Override
            public void onConfirmed(int code) {
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    private boolean showHomeAd(CommonConfigBean config) {
        // When the shared show state is below the configured default index, the method reports
        // success without loading anything.
        if (AdWrapper.showState <AppConfig.getDefaultIndex()){
           return true;
        }
        adShowing = true;
        String adId = "";
        int adType = 0;
        if (config != null) {
            adId = config.homeInterAdId;
            adType = config.inAdType;
        }
        DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd intervalAdShowing=" + intervalAdShowing + "intervalAdLoading=" + intervalAdLoading);
        // A load or ad already in flight is not duplicated. Only the last show time is refreshed,
        // which restarts the interval wait.
        if (intervalAdShowing || intervalAdLoading) {
            DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd...intervalAdShowing or intervalAdLoading");
            AppPrefs.putLongAsync("last_show_home_inter_ad_time", System.currentTimeMillis());
            return true;
        }

        intervalAdLoading = true;
        DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd adId=" + adId);
        loadHomeAd(adId, adType);
        return true;
    }

    private void loadHomeAd(String adId, int adType) {
        BaseActivity activity = activityRef.get();
        // The placement key is home_inter_ad only when the stored activity is a MainActivity. Any
        // other activity, or a cleared reference, gives fortune_inter_ad.
        InterstitialAdWrapper2.getInterstitialAd(activity, activity instanceof MainActivity ? "home_inter_ad" : "fortune_inter_ad", adId, adType, new MoreInterstitialAdWrapper.InterstitialAdListenerAdapter() {
            @Override
            public void onADExposure(String ecpm) {
                if (listener != null) {
                    listener.onADExposure(ecpm);
                }
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onADExposure");
                // Exposure, not load, marks the ad as showing and starts the interval from this
                // moment.
                InterstitialAdManager.this.intervalAdShowing = true;
                InterstitialAdManager.this.intervalAdLoading = false;
                AppPrefs.putLongAsync("last_show_home_inter_ad_time", System.currentTimeMillis());
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                if (listener != null) {
                    listener.onAdClose();
                }
                // liveActivity is read again because the ad may close after the activity has
                // finished; settings open only on a live MainActivity.
                BaseActivity activity = liveActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openSettings();
                }
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onAdClose");
                AppPrefs.putLongAsync("last_show_home_inter_ad_time", System.currentTimeMillis());
                InterstitialAdManager.this.intervalAdShowing = false;
                InterstitialAdManager.this.intervalAdLoading = false;
                ActivityLifecycleManager.getInstance().setWindowVisibilityListener(new ActivityLifecycleManager.WindowVisibilityListener() {
                    @Override
                    public void onWindowVisibilityChanged(int visibility) {
                    }
                });
            }



            @Override
            public void onAdLoaded(AdBaseView adView) {
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onAdLoaded");
                // Loading ends here, but showing is set only on exposure, so isBusy is false
                // between these two callbacks.
                InterstitialAdManager.this.intervalAdLoading = false;
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (listener != null) {
                    listener.onError();
                }
                BaseActivity activity = liveActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openSettings();
                }
                showToast(activity, "不展示广告：广告加载失败");
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd.onError");
                InterstitialAdManager.this.intervalAdShowing = false;
                InterstitialAdManager.this.intervalAdLoading = false;
               // After a failure, the one-time notification prompt may be shown in place of the
               // ad.
               loadInterstitialAd();
            }
        });
    }

    /**
     * Shows nothing unless debug logging is on and a context is present.
     */
    private void showToast(Context context, String msg) {
        if (DebugLogUtil.isDebugEnabled() && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private BaseActivity liveActivity() {
        BaseActivity a = activityRef.get();
        // Returns null for a cleared reference or for an activity that is finishing or destroyed,
        // so the callbacks that use it skip a dead activity.
        return a == null || a.isFinishing() || a.isDestroyed() ? null : a;
    }

    /**
     * Returns true only when the call reaches showHomeAd. Every dialog path, the frequency limit,
     * and the interval or cold-start skips return false.
     */
    public boolean tryShowInterstitial(BaseActivity baseActivity) {
        try {
            activityRef = new WeakReference<>(baseActivity);
            long lastShowTime = AppPrefs.getLong("last_show_home_inter_ad_time", 0L);
            long curTime = System.currentTimeMillis();
            // Math.abs makes a saved time in the future count by its distance too. Take a 60000 ms
            // interval: a last show 30000 ms ago is not above 60000, so canLoad stays false, while
            // one 90000 ms ago sets it true. A saved time of 0 always allows loading, and a
            // negative interval never does.
            long timeDiff = Math.abs(lastShowTime - curTime);
            CommonConfigBean config = ConfigManager.getInstance().getConfig();
            boolean canLoad = false;
            // No config, or a payment requirement, leaves canLoad false, which later routes to the
            // prompt fallback if no dialog is due.
            if (config != null && !AppConfigHelper.isPaymentRequired()) {
                 long showInterval = config.getHomeInterAdShowInterval();
                if (showInterval >= 0 && (lastShowTime == 0 || timeDiff > showInterval)) {
                    canLoad = true;
                }
                DebugLogUtil.debugFormat("InterstitialAdManager", "showHomeInterstitialAd canLoad[%s], lastShowTime[%d]-curTime[%d]=[%d], interval[%d]", canLoad, lastShowTime, curTime, timeDiff, showInterval);
            }
            DebugLogUtil.info("PushMsgRemindAlertDialog", "should not comment, alive days = " + AliveDays.getDays());
            DebugLogUtil.debug("InterstitialAdManager","adsafsf SmartVoiceBroadcastActivity.needShowCloseAutoPlayDialog："+SmartVoiceBroadcastActivity.sForeground);
            // Dialogs are tried in a fixed order and the first one due wins: auto-play close,
            // subscription guide, widget guide, no-ad renew, then wallpaper. An ad is considered
            // only when none applies. Each dialog branch sets AdWrapper.showState to 3.
            if (baseActivity instanceof MainActivity && SmartVoiceBroadcastActivity.sForeground &&AutoPlayCloseDialog.showIfNeeded()) {
                DebugLogUtil.debug("InterstitialAdManager","adsafsf asdaf");
                // Cleared so that this branch is not taken on the next call unless the flag is set
                // again.
                SmartVoiceBroadcastActivity.sForeground = false;
                adShowing = true;
                new AutoPlayCloseDialog(baseActivity, new AutoPlayCloseDialog.AutoPlayListener() {
                    @Override
                    public void onClose() {
                        if(HomeManager.getInstance().getCurrentPage()!=null){
                            HomeManager.getInstance().getCurrentPage().onAutoPlayDialogClosed(true);
                        }
                    }
                }).show();
                AdWrapper.showState =3;
                return false;
            } else if (SettingAcitivity.shouldShowSubscribe() && baseActivity instanceof MainActivity && GuideDialog.shouldShow(baseActivity)) {
                MainActivity.fromNotification = false;
                new GuideDialog(baseActivity, (MainActivity) baseActivity).show();
                 adShowing = true;
                AdWrapper.showState =3;
                return false;
            } else {
                MainActivity.fromNotification = false;
                DebugLogUtil.debug("InterstitialAdManager", "showHomeInterstitialAd canLoad=" + canLoad);
                if (WidgetGuideState.shouldShow(baseActivity) && baseActivity instanceof MainActivity) {
                    new WidgetGuideState(baseActivity, (MainActivity) baseActivity).show();
                    adShowing = true;
                    AdWrapper.showState =3;
                    return false;
                } else if (NoAdRenewDialog.shouldShowRenewDialog(baseActivity) && baseActivity instanceof MainActivity) {
                    new NoAdRenewDialog(baseActivity, (MainActivity) baseActivity).show();
                    adShowing = true;
                    AdWrapper.showState =3;
                }else if (WallpaperGuide.shouldShow(baseActivity) && baseActivity instanceof MainActivity) {
                    ((MainActivity) baseActivity).showWallpaperDialog();
                    AdWrapper.showState =3;
                }
                else {
                    // The frequency limit is checked only after all dialogs, so it blocks ads but
                    // not dialogs.
                    if (AdFrequencyManager.getInstance().isLimited()){
                        return false;
                    }
                    DebugLogUtil.debug("aasfdsfewrw"," firstLoad ："+ MainActivity.resumeCount);
                    DebugLogUtil.debug("aasfdsfewrw"," config.showISOnColdStart ："+ (config != null ? config.showIsOnColdStart : null));
                    DebugLogUtil.debug("aasfdsfewrw","canLoad ："+ canLoad);
                    if (canLoad) {
                        // A resume count of 1 is treated as a cold start. With showIsOnColdStart
                        // 0, that start gets the prompt fallback instead of an ad. config is
                        // non-null here because canLoad implies it.
                        if (config.showIsOnColdStart == 0 && MainActivity.resumeCount == 1) {//不展示冷启动广告
                            showToast(baseActivity, "不请求广告：冷启动不显示插屏广告");
                            loadInterstitialAd();
                        } else {
                            return showHomeAd(config);
                        }
                    } else {
                        showToast(baseActivity, "不请求广告：距离上次的间隔小于指定值");
                        loadInterstitialAd();
                    }
                }
            }
        }finally {
            // The finally block only logs and changes no state.
            DebugLogUtil.debug("aasfdsfewrw"," firstLoad = false");
        }
        return false;
    }

    /**
     * Runs the same interval and frequency checks as tryShowInterstitial but skips every dialog. A
     * null activity returns false before the stored reference is replaced.
     */
    public boolean forceLoadInterstitial(BaseActivity baseActivity) {
        DebugLogUtil.debug("InterstitialAdManager", "attemptLoadInterstitialAdForce activity:" + baseActivity);
        if (baseActivity == null) {
            return false;
        }
        DebugLogUtil.debug("InterstitialAdManager", "attemptLoadInterstitialAdForce");
        activityRef = new WeakReference<>(baseActivity);
        long lastShowTime = AppPrefs.getLong("last_show_home_inter_ad_time", 0L);
        long curTime = System.currentTimeMillis();
        long timeDiff = Math.abs(lastShowTime - curTime);
        CommonConfigBean config = ConfigManager.getInstance().getConfig();
        boolean canLoad = false;
        if (config != null && !AppConfigHelper.isPaymentRequired()) {
            long showInterval = config.getHomeInterAdShowInterval();
            if (showInterval >= 0 && (lastShowTime == 0 || timeDiff > showInterval)) {
                canLoad = true;
            }
            DebugLogUtil.debugFormat("InterstitialAdManager", "showHomeInterstitialAd canLoad[%s], lastShowTime[%d]-curTime[%d]=[%d], interval[%d]", canLoad, lastShowTime, curTime, timeDiff, showInterval);
        }
        if (AdFrequencyManager.getInstance().isLimited()){
            return false;
        }
        if (canLoad) {
            // For example, showIsOnColdStart 0 with resumeCount 1 takes the prompt path.
            // showIsOnColdStart 0 with resumeCount 3 loads the ad, as does any nonzero
            // showIsOnColdStart.
            if (config != null && config.showIsOnColdStart != 0 || MainActivity.resumeCount != 1) {
                return showHomeAd(config);
            } else {
                showToast(baseActivity, "不请求广告：冷启动不显示插屏广告");
                loadInterstitialAd();
            }
        } else {
            showToast(baseActivity, "不请求广告：距离上次的间隔小于指定值");
            loadInterstitialAd();
        }
        return false;
    }

}
