package com.smart.app.jijia.weather.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.auth.ActivityLifecycleManager;
import app.auth.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class LauncherFloatGuidActivityTest {

    /**
     * Turning the launcher float on without the overlay permission opens the system's permission
     * page; as the app goes to the background the guide opens over it and a touch closes it.
     */
    @Test
    public void withoutOverlayPermissionTheGuideOpensOverTheSystemPageAndATouchClosesIt() {
        AppPrefs.putBooleanAsync("user_auth", true);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<SettingAcitivity> settings = Robolectric.buildActivity(SettingAcitivity.class).setup();
        CompoundButton launcherFloat = settings.get().findViewById(R.id.switchLauncherFloat);
        launcherFloat.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(launcherFloat.isChecked());
        assertFalse(AppPrefs.getBoolean2("switch_launcher_float", true));
        Intent permission = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());

        settings.pause().stop();
        Intent guideIntent = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(LauncherFloatGuidActivity.class.getName(), guideIntent.getComponent().getClassName());
        // the system's permission page is in front now: none of the app's pages is showing
        ActivityLifecycleManager.isBackground = true;
        LauncherFloatGuidActivity guide = Robolectric.buildActivity(LauncherFloatGuidActivity.class, guideIntent).setup().get();
        assertFalse("the guide stays while the app is in the background", guide.isFinishing());

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        guide.findViewById(R.id.float_container).dispatchTouchEvent(down);
        assertTrue(guide.isFinishing());
    }

    /** Opened while the app is in front, the guide closes at once. */
    @Test
    public void inFrontOfTheAppTheGuideClosesAtOnce() {
        AppPrefs.putBooleanAsync("user_auth", true);
        ActivityLifecycleManager.isBackground = false;
        LauncherFloatGuidActivity guide = Robolectric.buildActivity(LauncherFloatGuidActivity.class).setup().get();
        assertTrue(guide.isFinishing());
    }
}
