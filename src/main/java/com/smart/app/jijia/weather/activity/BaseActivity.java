/*
 * Base for the app's screens. It applies locale and status-bar styling, pauses and resumes
 * analytics page tracking, the ad SDK and the splash helper, and registers a text-to-speech
 * control area. Subclasses opt in through hooks such as getTtsRootView, getSplashAdRootView,
 * getAdPageKeys, shouldShowGuide and shouldAutoPlayTts, whose defaults return null, empty or fixed
 * values. Screens can be closed together in two ways: each one checks the static exitRequested
 * flag in onResume, and a receiver for the exit action is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.smart.app.jijia.weather.activity;

import app.auth.AppPrefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import nativead.SplashAdHelper;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.launcher.LauncherManager;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastHelper;
import com.smart.app.jijia.weather.utils.LocaleUtils;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.tendcloud.tenddata.TalkingDataSDK;

import dialog.WallPaperGuideDialog;
import app.dialog.popup.AutoPlayCloseDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends com.smart.system.commonlib.base.BaseActivity {
    /**
     * Static, so it is shared by all screens: once set, each screen finishes on its next onResume.
     * No code here sets it back to false.
     */
    public static boolean exitRequested = false;

    private boolean paused = false;
    private boolean applyStatusBarStyle = true;

    private String pageName;

    /**
     * Created in onCreate; onPause and onResume call it, so they depend on onCreate having run.
     */
    protected SplashAdHelper splashAdHelper;

    public AddedRegion addedRegion;

    protected boolean skipStatusBar = false;

    /**
     * Runs on every resume and does nothing when the subclass supplies no TTS root view. With
     * auto-play on, it asks for "auto" control. A grant stops playback and may show a dialog whose
     * close exits the app. The root view is then registered, and an intercepted click shows the
     * exit confirmation and returns false.
     */
    private void setupTts() {
        ViewGroup ttsRootView = getTtsRootView();
        if (ttsRootView == null) {
            return;
        }

        if (VoiceBroadcastHelper.getInstance().isAutoPlay()) {
            TextToSpeechControlManager.getInstance().requestControl("auto", new TextToSpeechControlManager.ControlListener() {
                @Override
                public void onGranted() {
                    VoiceBroadcastHelper.getInstance().stopPlayback();
                    if (AutoPlayCloseDialog.showIfNeeded()) {
                        try {
                            // The dialog is only built while the activity is not finishing; any
                            // exception while showing it is ignored.
                            if (!getActivity().isFinishing()) {
                                new AutoPlayCloseDialog(getActivity(), new AutoPlayCloseDialog.AutoPlayListener() {
                                    @Override
                                    public void onClose() {
                                        exitApp();
                                    }
                                }).show();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }

        TextToSpeechControlManager.getInstance().register(this, ttsRootView, 999, new TextToSpeechControlManager.TTSControlHandler() {

            @Override
            public boolean onInterceptClickEvent(String msg) {
                showExitConfirm(msg);
                return false;
            }

        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above Android 7.0 (N) the base context is wrapped with the chosen locale; at or below N,
        // getResources patches the locale instead. For example, API 24 equals N, so it takes the
        // getResources path.
        super.attachBaseContext(Build.VERSION.SDK_INT> Build.VERSION_CODES.N?LocaleUtils.wrapContext(this.getClass().getSimpleName() + ".attachBaseContext", newBase, LocaleUtils.getLocale()):newBase);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N) {
            LocaleUtils.updateResourcesLocale(resources, LocaleUtils.getLocale());
        }
        return resources;
    }

    /**
     * Computed once and cached; serves as the analytics page name and log prefix. Final, so
     * subclasses cannot change it.
     */
    protected final String getPageName() {
        if (pageName == null) {
            pageName = this.getClass().getSimpleName();
        }
        return pageName;
    }

    /**
     * Setting the shared flag makes every other screen finish when it next resumes, not just this
     * one.
     */
    protected void exitApp() {
        exitRequested = true;
        finish();
    }

    /**
     * Finishes only the screen it belongs to; every live screen has its own registered instance.
     */
    class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }

    }

    private ExitReceiver exitReceiver = new ExitReceiver();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (applyStatusBarStyle) {
            setLightStatusBar();
        }

        setLightStatusIcons(true);

        // Paired with unregisterReceiver in onDestroy; each screen listens for the same exit
        // action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jijia.acitivity.action.exit");
        registerReceiver(exitReceiver, intentFilter);

        // Created after super.onCreate, so subclass code that runs after its own super.onCreate
        // can use it.
        splashAdHelper = new SplashAdHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(exitReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        splashAdHelper.onPause();

        // Ends the analytics page view that onPause's counterpart in onResume began, keyed by
        // getPageName.
        TalkingDataSDK.onPageEnd(this, getPageName());

        JJAdManager.getInstance().onPause(getAdPageKeys(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (LauncherManager.getInstance() != null) {
            LauncherManager.getInstance().onResume();
        }
        // Stores the time of the latest resume of any screen, written asynchronously.
        AppPrefs.putLongAsync("KEY_LAST_ACTIVITY_TIME", System.currentTimeMillis());

        paused = false;

        setupTts();

        TalkingDataSDK.onPageBegin(this, getPageName());
        // finish does not return early: the rest of onResume still runs for this screen.
        if (exitRequested) {
            finish();
        }

        // With the default false, each resume sets WallPaperGuideDialog.needShow back to true.
        if (!shouldShowGuide()) {
            Log.d("changwy999", " WallPaperGuideDialog.sNeedShow:" + WallPaperGuideDialog.needShow);
            WallPaperGuideDialog.needShow = true;
        }

        // The default true stops speech and releases the "auto" control on every resume, after
        // setupTts has requested it.
        if (shouldAutoPlayTts()) {
            VoiceBroadcastHelper.getInstance().stopPlayback();
            TextToSpeechControlManager.getInstance().releaseControl("auto");
        }

        // The splash helper resumes only once authorization succeeded and the subclass supplies a
        // splash container.
        if (MainActivity.authSuccess && getSplashAdRootView() != null) {
            splashAdHelper.onResume(this, getSplashAdRootView());
        }
        JJAdManager.getInstance().onResume(getAdPageKeys(), this);
    }

    protected boolean shouldShowGuide() {
        return false;
    }

    protected boolean shouldAutoPlayTts() {
        return true;
    }

    protected void showExitConfirm(String msg) {
        if (AutoPlayCloseDialog.showIfNeeded()) {
            new AutoPlayCloseDialog(getActivity(), new AutoPlayCloseDialog.AutoPlayListener() {
                @Override
                public void onClose() {
                    exitRequested = true;
                    finish();
                }
            }).show();
        }
    }

    /**
     * Leaves fullscreen and draws a transparent status bar with the layout extending beneath it;
     * on Android 11 (R) and later the decor is also set to fit system windows.
     */
    protected void setTransparentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true);
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * White status bar with the layout extending beneath it; onCreate applies it to every screen.
     */
    protected void setLightStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
    }

    /**
     * Only the light-status-bar bit changes; OR and AND-NOT keep the other visibility flags. true
     * sets the bit, which gives dark icons for a light bar.
     */
    public void setLightStatusIcons(boolean isLight) {
        View decor = getWindow().getDecorView();
        if (decor == null) {
            return;
        }
        int ui = decor.getSystemUiVisibility();
        if (isLight) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    /**
     * Default: no ad page keys, so the ad SDK's pause and resume get an empty list.
     */
    protected List<String> getAdPageKeys() {
        return new ArrayList<>();
    }

    protected ViewGroup getTtsRootView() {
        return null;
    }

    protected ViewGroup getSplashAdRootView() {
        return null;
    }

    /**
     * Reflects whichever of onPause or onResume ran last.
     */
    public boolean isPaused() {
        return paused;
    }
}
