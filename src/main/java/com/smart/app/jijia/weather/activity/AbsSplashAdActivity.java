/*
 * Shows a splash ad when a screen starts and then sends the user on to the page the launch asked
 * for. A subclass calls showSplashAd with its ad container and launch parameters. When an ad is
 * started, the splash manager's finish callback runs finishSplashSetup and openTargetPage. When no
 * ad is shown, those two steps run at once. finishSplashSetup leaves fullscreen for normal
 * status-bar styling. openTargetPage starts a detail screen chosen by launcherParams.to and, on
 * Android 10 and later, may open a two-step background-location prompt. The readyForAd task runs
 * immediately on the no-ad paths and only from the finish callback on the ad path.
 */
package com.smart.app.jijia.weather.activity;

import app.auth.AppPrefs;
import app.auth.MainThreadTask;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import nativead.LoadMoreUiHandler;
import nativead.SplashAdManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.days.fifteen.FIfteenDaysActivty;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailActivity;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.PushMsgUtils;
import com.smart.app.jijia.weather.utils.permission.BackgroundLocationPermissionHelper;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.jijia.weather.weatherwarn.WeatherWarningActivity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import dialog.DialogCallback;
import dialog.PermissionRationaleDialog2;
import dialog.PushNoticeHelper;
import analytics.EventTracker;

public abstract class AbsSplashAdActivity extends BaseActivity {

    /**
     * Static, so it is read once when the class is first loaded; showSplashAd asks
     * CommonConfigBean for the ID again on each call instead of using this copy.
     */
    private static String splashAdPosition = CommonConfigBean.getSplashAdId();

    private List<String> adPositions = Arrays.asList(splashAdPosition);

    /**
     * One manager per activity instance; onDestroy, onPause and onResume forward to it after their
     * super calls.
     */
    private SplashAdManager splashAdManager = new SplashAdManager();

    /**
     * Ends the splash state. splashAdHelper gets the splash root, the window leaves fullscreen for
     * a transparent status bar, and clearing the light-status-bar flag makes the icons draw light.
     * On Android 8.0 and later the whole decor view is excluded from autofill, since that API
     * starts at O.
     */
    public void finishSplashSetup() {
        splashAdHelper.onSplashEnd(getActivity(), getSplashAdRootView());
        setTransparentStatusBar();

        setLightStatusIcons(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * Hides the status bar while the splash ad shows; setTransparentStatusBar in finishSplashSetup
     * clears this flag again. Subclasses may override to keep a different window state.
     */
    protected void setupWindowFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate has set the white status bar, so the fullscreen flag
        // takes over for the splash.
        setupWindowFlags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashAdManager.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashAdManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashAdManager.onResume();
    }

    /**
     * Returns true only when an ad display was started. from names the lifecycle call that asked,
     * and only "onCreate", or "onNewIntent" after a background timeout, starts an ad. For example,
     * from = "onNewIntent" after a short time in the background gives isTimeOut false, so the
     * target page opens at once, readyForAd runs, and false is returned. launcherParams must not
     * be null, because openTargetPage reads its fields.
     */
    protected boolean showSplashAd(String from, ViewGroup splashAdRootView, MainThreadTask<Void> readyForAd, final MainActivity.IntentParams launcherParams) {
        // With no container there is nowhere to draw the ad, so every finishing step runs
        // synchronously and the method returns early.
        if (splashAdRootView == null) {
            finishSplashSetup();
            openTargetPage(launcherParams);
            DebugLogUtil.debug("AbsSplashAdActivity1", getPageName() + ".showSplashAd splashAdRootView is null");
            MainThreadTask.run(readyForAd, null);
            return false;
        }
        // The threshold handed to the background-timeout check is 30,000 ms, that is 30 seconds.
        boolean isTimeOut = LoadMoreUiHandler.isBackgroundTimeOut(30000L);
        DebugLogUtil.debug("AbsSplashAdActivity1", getPageName() + ".showSplashAd isBackgroundTimeOut:" + isTimeOut);
        boolean isShown = false;
        // The splash ad is shown on first creation, or on a new intent after a long stay in the background
        if ("onCreate".equals(from) || (isTimeOut && "onNewIntent".equals(from))) {
            // All three finishing steps wait in this callback until the ad ends, and readyForAd
            // runs before the window is restyled and the target page is started.
            splashAdManager.show(this, splashAdRootView, from, CommonConfigBean.getSplashAdId(), new SplashAdManager.SplashAdListener() {

                @Override
                public void onSplashFinished(String message) {
                    MainThreadTask.run(readyForAd, null);
                    finishSplashSetup();
                    openTargetPage(launcherParams);
                }
            });

            isShown = true;
        }else {
            finishSplashSetup();
            openTargetPage(launcherParams);
        }

        // Only the no-ad branch gets here with isShown false; the ad branch leaves readyForAd to
        // its callback, so it is not run twice.
        if(!isShown){
            MainThreadTask.run(readyForAd, null);
        }
        return isShown;
    }

    /**
     * launcherParams.to picks the destination. 1 opens the fifteen-day forecast from today's
     * formatted date and 2 opens weather warnings, both only when cityInfo is set. 3 opens
     * solar-term detail with its name and formatted date, and 4 opens festival detail. 0 or a
     * negative value opens nothing. The background-location check below runs whatever the value.
     */
    protected void openTargetPage(MainActivity.IntentParams launcherParams) {
        if(launcherParams.cityInfo!=null && launcherParams.to>0){
            if(launcherParams.to==1){
                FIfteenDaysActivty.start(this, launcherParams.cityInfo, DateUtil.formatDate(new Date()));
            }
            if(launcherParams.to==2){
                WeatherWarningActivity.start(this, launcherParams.cityInfo);
            }
        }

        if (launcherParams.to>0) {
            if (launcherParams.to == 3) {
                Intent intent = new Intent(getActivity(), SolarTermDetailActivity.class);
                intent.putExtra("solarTermName", launcherParams.name);
                intent.putExtra("solarTermDate", DateUtil.formatTime(launcherParams.date));
                getActivity().startActivity(intent);
            }
            if (launcherParams.to == 4) {
                Intent intent = new Intent(getActivity(), FestivalDetailActivity.class);
                intent.putExtra("festivalName", launcherParams.name);
                getActivity().startActivity(intent);
            }
        }

        DebugLogUtil.debug("232ef", "toActivityl："+launcherParams.from);
        // The background-location prompt is only considered on Android 10 (Q) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // When background locating is already on and the launch came from the permanent
                // notice, the method stops if notifications are enabled or the last notice was
                // under 1,000 ms ago. Any exception from these checks is dropped, so the prompt
                // check below still runs.
                if (SettingAcitivity.isLocateBackgroundEnabled()) {
                    if(launcherParams.from!=null && launcherParams.from.contains("permanentNotice")){
                        boolean notificationEnabled = PushNoticeHelper.isNotificationEnabled(this);
                        if(notificationEnabled) {
                            return;
                        }
                        if(System.currentTimeMillis() - PushNoticeHelper.lastNoticeTime<1000L){
                            return;
                        }
                    }
                }

            } catch (Exception ignored) {
            }

            // needsBackgroundLocate decides whether to prompt; a failure while building or showing
            // the dialog is swallowed so the page launch is unaffected.
            if (PushMsgUtils.needsBackgroundLocate(this, launcherParams)) {
                try {
                    DebugLogUtil.debug("PushMsgRemindAlertDialog", "requestBackgroundLocatePermission  true");
                    showBackgroundLocationDialog(launcherParams);

                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Created on the first confirm and kept, so later confirms reuse the same helper and its
     * callbacks.
     */
    BackgroundLocationPermissionHelper backgroundLocationHelper;
    /**
     * The wording depends on the source: a from containing "permanentNotice" gets text about the
     * permanent notification, anything else gets text about the home-screen widget. from must be
     * non-null here, because contains is called on it.
     */
    private void showBackgroundLocationDialog(MainActivity.IntentParams launcherParams) {
        String message, detail;
        if(launcherParams.from.contains("permanentNotice")){
            message = "建议您在定位服务中选择始终允许，便于我们实时更新常驻通知中的位置，提供精准天气。";
            detail = "实时更新常驻通知中的当前位置信息，需要申请后台访问位置信息";
        }else {
            message = "建议您在定位服务中选择始终允许，便于我们实时更新小组件中的位置，提供精准天气。";
            detail = "实时更新小组件中的当前位置信息，需要申请后台访问位置信息";
        }
        // First dialog of two: it explains why background location is wanted. Only its confirm
        // button leads to the permission helper, and the helper's constructor needs getActivity()
        // to be a MainActivity because of the cast.
        final Dialog locateBackgroudGuideDialog = new PermissionRationaleDialog2(getActivity(), message, new DialogCallback() {
            @Override
            public void onConfirm() {
                PermissionRationaleDialog locationDialog = new PermissionRationaleDialog(getActivity(), detail);
                if (backgroundLocationHelper == null) {
                    backgroundLocationHelper = new BackgroundLocationPermissionHelper((MainActivity) getActivity(), new FineLocationPermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionRequired() {
                            try {
                                // The detail dialog is shown before requestPermission is called,
                                // and every outcome callback below dismisses it again; show and
                                // dismiss errors are ignored.
                                locationDialog.show();
                            } catch (Exception ignored) {
                            }
                            backgroundLocationHelper.requestPermission();
                        }

                        @Override
                        public void onPermissionDenied() {
                            DebugLogUtil.debug("changwy", "locationBackgroudPermissionUtil onPermissionDenied");
                            try {
                                locationDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onPermissionGranted() {
                            // On grant the analytics flag and the SWITCH_LOCATE_BACKGROUD
                            // preference (written asynchronously) are set to true, and a local
                            // "locate_bg_granted" broadcast tells in-process receivers.
                            EventTracker.setFlag("current_location", true);
                            AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                            Intent intent = new Intent("locate_bg_granted");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            try {
                                locationDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onPermissionDeniedForever() {
                            try {
                                locationDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
                DebugLogUtil.debug("changwy", "locationBackgroudPermissionUtil check");
                // check runs on every confirm, including ones that reuse an existing helper.
                backgroundLocationHelper.check();
            }

            @Override
            public void onCancel() {

            }
        });
        DebugLogUtil.debug("232ef", "locateBackgroudGuideDialog.show()");
        locateBackgroudGuideDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


}
