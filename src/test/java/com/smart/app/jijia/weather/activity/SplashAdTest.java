package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.auth.AppPrefs;
import app.config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * A later start, with the app's config held from the service: the splash asks the ad layer
     * for its ad, gets none and goes on to the main tabs.
     */
    @Test
    public void aLaterStartAsksForTheSplashAdAndWithoutOneOpensTheTabs() throws InterruptedException {
        AppPrefs.putBooleanAsync("user_auth", true);
        ConfigManager.getInstance().loadCommonConfig(RuntimeEnvironment.getApplication(), false, null);
        for (int i = 0; i < 100 && ConfigManager.getInstance().getConfig().isDefault(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(ConfigManager.getInstance().getConfig().isDefault());
        int before = JJAdManager.getRequests().size();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> asked = JJAdManager.getRequests().subList(before, JJAdManager.getRequests().size());
        assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("splash:")));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue("the main tabs are shown", pager.getAdapter().getCount() > 0);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof WeatherFragment));
        controller.pause().stop().destroy();
    }
}
