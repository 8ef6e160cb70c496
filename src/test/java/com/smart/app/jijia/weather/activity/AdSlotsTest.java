package com.smart.app.jijia.weather.activity;

import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivityTest;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import app.auth.ActivityLifecycleManager;
import app.auth.AppPrefs;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import app.dialog.popup.ExitAppDialog;
import region.RegionRepository;
import wallpaper.WallpaperDialog;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    private ActivityController<MainActivity> controller;

    /**
     * With the config's ad slots: the splash asks for its ad; the home page asks for its plate's
     * native ad and shows the weather without it; back asks for the exit dialog's ad and the
     * dialog shows without it.
     */
    @Test
    public void theHomePlateAndTheExitDialogAskForTheirAdsAndGoOnWithoutThem() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        ConfigManager.getInstance().loadCommonConfig(RuntimeEnvironment.getApplication(), false, null);
        waitFor(() -> !ConfigManager.getInstance().getConfig().isDefault());
        Thread adding = new Thread(() -> new RegionRepository()
                .addRegion(namedRegion("浙江", "杭州", "杭州", "330100"), new MutableLiveData<>()));
        adding.start();
        adding.join();
        int before = JJAdManager.getRequests().size();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String temperature = Screens.currentTemperature("330100");
        waitFor(() -> asked(before).contains("splash:splash") && asked(before).contains("feed:home_now_weather")
                && Screens.texts(main.getWindow().getDecorView()).contains("\n" + temperature + "\n"));

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> asked(before).contains("feed:exit_dialog"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitAppDialog && dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.exit_ad_container).getVisibility() != View.VISIBLE);
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.mine_exit_continue)));
        assertFalse(main.isFinishing());
    }

    /**
     * Each later return to the home page: the wallpaper guide shows while its condition holds;
     * once it has been offered today, the home interstitial is asked for with its id and the page
     * goes on without it.
     */
    @Test
    public void theStartShowsTheWallpaperGuideAndAReturnFromTheBackgroundAsksForTheHomeInterstitial() throws Exception {
        MainActivity main = startWithTheWallpaperGuide();
        int before = JJAdManager.getRequests().size();

        Screens.idle(200);
        // the start shows the wallpaper guide (its condition holds), not the interstitial
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof WallpaperDialog);
        assertFalse(asked(before).toString(), asked(before).contains("interstitial:home_inter"));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        shadowOf(main).getNextStartedActivity();

        returnToTheHomePage();
        waitFor(() -> asked(before).contains("interstitial:home_inter"));
        Screens.idle(200);
        // no ad: the home page goes on to the settings page, as after an ad
        assertEquals(SettingAcitivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /**
     * 设为壁纸 on the guide asks for the storage permission behind the rationale; once it is
     * granted, the system's live wallpaper chooser opens on the app's wallpaper service.
     */
    @Test
    public void theWallpaperGuidesSetAsWallpaperReachesTheLiveWallpaperChooser() throws Exception {
        MainActivity main = startWithTheWallpaperGuide();
        Screens.idle(200);
        AlertDialog guide = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(200);

        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionRationaleDialog);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(main).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle(200);

        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(WallpagerService.class.getName(), service.getClassName());
        assertFalse(guide.isShowing());
    }

    /** A start from the background, with the guide due today and the config's ad slots. */
    private MainActivity startWithTheWallpaperGuide() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("widget_guide_shown", true);
        // the app's settings outlive a test in this process: the start of another test may have shown the guide
        AppPrefs.putLongCommit("wallpaper_guide_last_shown", 0L);
        // and so do the pages other tests left open: the app starts from the background
        Field active = ActivityLifecycleManager.class.getDeclaredField("activeActivities");
        active.setAccessible(true);
        ((Set<?>) active.get(ActivityLifecycleManager.getInstance())).clear();
        ActivityLifecycleManager.isBackground = true;
        ConfigManager.getInstance().loadCommonConfig(RuntimeEnvironment.getApplication(), false, null);
        waitFor(() -> !ConfigManager.getInstance().getConfig().isDefault());
        Screens.storeRegion(namedRegion("浙江", "杭州", "杭州", "330100"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The user leaves the app (its last page closes) and comes back to the home page. */
    private void returnToTheHomePage() throws Exception {
        controller.pause().stop();
        Robolectric.buildActivity(SettingAcitivity.class).setup().pause().stop().destroy();
        controller.restart().resume();
        Screens.idle(200);
    }

    @After
    public void cleanUp() throws Exception {
        controller.pause().stop().destroy();
        RegionAndWeatherModel.getListeners().clear();
        MainActivity.notAutoVoiceThisLaunch = false;
        ManageCitiesActivityTest.removeRegionsOnceSettled();
        AppPrefs.putBooleanCommit("user_auth", false);
        AppPrefs.putBooleanCommit("widget_guide_shown", false);
    }

    private static List<String> asked(int before) {
        List<String> requests = JJAdManager.getRequests();
        return requests.subList(before, requests.size());
    }

}
