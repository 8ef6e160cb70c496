/*
 * Runs a repeating cycle for a floating banner at the top of a container: wait, load and show the
 * banner, keep it for a set time, remove it, then wait again. showIn starts the first wait with
 * firstShowTime. When the show timer fires, ShowTask posts a ShowTaskRunnable to the container if
 * the wrapper is still resumed. A loaded banner is added to the container and hideTime schedules
 * its removal; after that, as after a load error, close or dismiss, startShowTime schedules the
 * next wait with intervalTime. onPause ends the cycle, destroys any banner and re-enables showIn.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.StatusBarUtils;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.commonlib.CallbackUtils;

import app.config.ConfigManager;
import config.AppConfigHelper;
import frequency.AdFrequencyManager;

import java.util.Timer;
import java.util.TimerTask;

public class TopFloatBannerAdWrapper {

    /**
     * Set by showIn and read by ShowTask, the hide task and the load callbacks; a banner is added
     * only while it is non-null.
     */
    ViewGroup adContainer;
    /**
     * Read by ShowTask on the timer thread, so a show task that comes due while paused posts
     * nothing.
     */
    boolean resumed = true;
    private  boolean canShow= true;
    private FrameLayout adFrameLayout;
    /**
     * Synchronized like startShowTime and hideTime, so these do not run at the same time on one
     * wrapper. The banner is removed only if one is present, but both timers are cancelled either
     * way. canShow returns to true so the next showIn starts a fresh cycle.
     */
    public synchronized void onPause(){
        DebugLogUtil.debug("TopFloatBannerAdWrapper", "onPause");
        resumed = false;
        canShow = true;
        if (adView!=null && adContainer!=null) {
            adContainer.removeView(adFrameLayout);
            adFrameLayout.removeAllViews();
            adView.onDestroy();
            adView = null;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (showTimer != null) {
            showTimer.cancel();
            showTimer = null;
        }
    }


    public void onResume() {
        DebugLogUtil.debug("TopFloatBannerAdWrapper", "onResume");
        // Only sets the flag. It does not restart the cycle; that takes a new showIn after onPause
        // has reset canShow.
        resumed = true;
    }
    /**
     * Package-private because ShowTask clears it when it runs.
     */
    Timer showTimer;
    private Timer  hideTimer;

    /**
     * Replaces any pending show timer and drops any pending hide, so after this call only the new
     * show wait is pending.
     */
    private synchronized void startShowTime(Context context ,Long showInterval){
        DebugLogUtil.debug("TopFloatBannerAdWrapper", "startShowTime");
        if (showTimer!=null){
            showTimer.cancel();
        }
        showTimer= new Timer();
        if (hideTimer!=null){
            hideTimer.cancel();
            hideTimer = null;
        }
        ShowTask showTask =new ShowTask(this, context);
        showTimer.schedule(showTask,showInterval);
    }
    /**
     * Cancels any earlier hide and the show timer, then schedules the banner's removal after the
     * configured hideTime.
     */
    private synchronized void hideTime(Context context){
        DebugLogUtil.debug("TopFloatBannerAdWrapper", "hideTime");
        if (hideTimer!=null){
            hideTimer.cancel();
        }
        final Timer timer = new Timer();
        hideTimer = timer;
        if (showTimer!=null){
            showTimer.cancel();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                synchronized (TopFloatBannerAdWrapper.this) {
                // A task whose timer has since been replaced or cleared exits, so only the latest
                // hide acts.
                if (hideTimer != timer) {
                    return;
                }
                hideTimer = null;
                try {
                    if (adContainer != null) {
                        // Removal is posted to the container so the views change on the UI thread.
                        // The next wait is scheduled at once from this timer thread, inside the
                        // lock.
                        adContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                if (adView!=null){
                                    if (adFrameLayout!=null) {
                                        adContainer.removeView(adFrameLayout);
                                        adFrameLayout.removeAllViews();
                                    }
                                    adView.onDestroy();
                                    adView = null;
                                }

                            }
                        });
                    }
                    // A missing config or topFloatBannerAdConfig throws here and is caught below,
                    // and then no further wait is scheduled.
                    startShowTime(context,ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.intervalTime);
                }catch (Exception e){
                    e.printStackTrace();
                }
                }
            }
        };
        //隐藏时长
        hideTimer.schedule(task,ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.hideTime);
    }
    private AdBaseView adView;

    /**
     * Calls are ignored while a cycle is already running (canShow false) until onPause resets it.
     * The cycle is only enabled when showFloatBanner is 0.
     */
    public void showIn(final Context context, ViewGroup container) {
        if (AdFrequencyManager.getInstance().isLimited()){
            return;
        }
        if (ConfigManager.getInstance().getConfig() == null) {
            return;
        }
        if (AppConfigHelper.isPaymentRequired()) {
            return;
        }
        if (!canShow ){
            return ;
        }
        if(ConfigManager.getInstance().getConfig().topFloatBannerAdConfig==null){
            return;
        }
        if(ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.showFloatBanner!=0){
            return;
        }
        adContainer = container;
        canShow = false;
        startShowTime(context,ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.firstShowTime);
    }

    void loadBanner(final Context context) {
        // The request width leaves room for the frame's 4 dp side padding. On a 1080 px screen
        // where 4 dp is 12 px, this gives 1080 × 0.9 = 972, minus 2 × 12, which is 948 px.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9 - DensityUtils.dp2px(context, 4) * 2);
        BannerAdWrapper.loadAd(context, "topFloatBanner", "F1122", width, new BannerAdWrapper.BannerAdListener() {

            @Override
            public void onError() {
                super.onError();
                // A failed load waits intervalTime and then tries again; no banner is added.
                startShowTime(context ,ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.intervalTime);
            }

            @Override
            public void onAdLoaded(AdBaseView adView) {

                super.onAdLoaded(adView);
                CallbackUtils.removeFromParent(adView);
                TopFloatBannerAdWrapper.this.adView = adView;
                if (adContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                    // The frame is created once and reused across cycles, and its old banner is
                    // removed before the new one goes in.
                    if (adFrameLayout == null) {
                        adFrameLayout = new FrameLayout(context);
                        adFrameLayout.setBackgroundResource(R.drawable.rounded_rectangle_color_ffffff_corner_radius_12);
                        adFrameLayout.setPadding(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 3), DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 3));
                    }
                    adFrameLayout.removeAllViews();
                    adFrameLayout.addView(TopFloatBannerAdWrapper.this.adView);
                    CallbackUtils.removeFromParent(adFrameLayout);
                    // The top margin equals the status bar height, so the banner sits just below
                    // it, centered at 90% of the screen width.
                    params.topMargin = StatusBarUtils.getStatusBarHeight(context);
                    adContainer.addView(adFrameLayout, params);
                }
                // Called even when no container is set, so the hide-and-wait cycle continues
                // without a visible banner.
                hideTime(context);
            }



            @Override
            public void onAdClick() {
                super.onAdClick();
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                DebugLogUtil.debug("TopFloatBannerAdWrapper","onAdClose");
                // Close and dismiss remove the frame, destroy the banner and restart the wait from
                // showInterval. startShowTime also cancels the pending hide.
                removeBanner();
                startShowTime(context,ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.intervalTime);
            }

            @Override
            public void onADDismissed() {
                super.onADDismissed();
                DebugLogUtil.debug("TopFloatBannerAdWrapper","onADDismissed");
                removeBanner();
                startShowTime(context,ConfigManager.getInstance().getConfig().topFloatBannerAdConfig.intervalTime);
            }
        });
    }

    /** Takes the banner's frame out of the container and destroys the banner. */
    private void removeBanner() {
        if (adFrameLayout != null && adContainer != null) {
            adContainer.removeView(adFrameLayout);
            adFrameLayout.removeAllViews();
        }
        if (adView != null) {
            adView.onDestroy();
            adView = null;
        }
    }
}
