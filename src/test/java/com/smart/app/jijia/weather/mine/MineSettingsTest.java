package com.smart.app.jijia.weather.mine;

import static com.smart.app.jijia.weather.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.auth.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    private ActivityController<MainActivity> mainController;

    /**
     * The mine tab's settings icon opens the settings page; turning the launcher float on there
     * stores it, starts the float's service, and the mine page shows it on return.
     */
    @Test
    public void theLauncherFloatSetOnTheSettingsPageIsStoredAndObeyed() {
        mainController = Screens.startOnMineTab();
        MainActivity main = mainController.get();
        View mine = mineFragment(main).getView();
        assertNotNull(mine);
        assertFalse(((CompoundButton) mine.findViewById(R.id.switchLauncherFloat)).isChecked());

        mine.findViewById(R.id.setting).performClick();
        Intent settingsIntent = started(main, SettingAcitivity.class);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SettingAcitivity> settingsController = Robolectric.buildActivity(SettingAcitivity.class, settingsIntent).setup();
        mainController.pause().stop();
        settingsController.get().findViewById(R.id.switchLauncherFloat).performClick();
        idle();

        assertTrue(AppPrefs.getBoolean2("switch_launcher_float", false));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WidgetService.class.getName(), service.getComponent().getClassName());

        settingsController.pause().stop().destroy();
        mainController.restart().resume();
        idle();
        assertTrue(((CompoundButton) mine.findViewById(R.id.switchLauncherFloat)).isChecked());
    }

    /**
     * Background locating on the settings page: the rationale dialog explains it, confirming asks
     * the system; once granted the switch is on and the setting stored.
     */
    @Test
    public void backgroundLocatingIsExplainedAskedForAndStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SettingAcitivity settings = Robolectric.buildActivity(SettingAcitivity.class).setup().get();
        CompoundButton locate = settings.findViewById(R.id.switchLocate);
        locate.performClick();
        idle();

        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.findViewById(R.id.btn_select).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, request.requestedPermissions[0]);
        assertFalse(SettingAcitivity.isLocateBackgroundEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(locate.isChecked());
        assertTrue(SettingAcitivity.isLocateBackgroundEnabled());
    }

    /**
     * Where the launcher can't be asked to pin a widget, the mine tab's "add to desktop" opens the
     * guidance page, which tells the steps of adding the app's widget by hand.
     */
    @Test
    public void addToDesktopWithoutPinningTellsTheStepsByHand() {
        mainController = Screens.startOnMineTab();
        MainActivity main = mainController.get();
        mineFragment(main).getView().findViewById(R.id.btnSelect).performClick();
        idle();

        Activity guidance = Robolectric.buildActivity(DesktopWidgetPinGuidanceActivity.class,
                started(main, DesktopWidgetPinGuidanceActivity.class)).setup().get();
        idle();
        String text = ((TextView) guidance.findViewById(R.id.guidance_text)).getText().toString();
        assertEquals(guidance.getString(R.string.widget_pin_guidance, guidance.getString(R.string.jijia_app_name)), text);
    }

    @After
    public void forgetTheSettings() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
        MineFragment.firstResume = true;
        AppPrefs.putBooleanCommit("user_auth", false);
        AppPrefs.putBooleanCommit("SWITCH_LOCATE_BACKGROUD", false);
        AppPrefs.putBooleanCommit("switch_launcher_float", false);
        ShadowSettings.setCanDrawOverlays(false);
    }

    private static Fragment mineFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof MineFragment) {
                    return child;
                }
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static Intent started(MainActivity main, Class<?> page) {
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not opened");
    }
}
