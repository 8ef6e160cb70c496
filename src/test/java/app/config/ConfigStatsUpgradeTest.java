package app.config;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.Screens.removeStoredRegions;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.auth.AppPrefs;
import config.AppConfigHelper;

@RunWith(RobolectricTestRunner.class)
public class ConfigStatsUpgradeTest {

    private ActivityController<MainActivity> controller;

    @After
    public void cleanUp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("weather.upgrade.versionCode");
        removeStoredRegions();
    }

    /**
     * A later start with a city: the city's weather brings the remote config, which is applied;
     * the app's events reach the analytics services; the mine tab's upgrade check offers nothing
     * until the upgrade service has a newer version.
     */
    @Test
    public void theRemoteConfigIsAppliedEventsAreRecordedAndNoUpgradeIsOffered() throws Exception {
        MainActivity main = startWithACity();
        assertTrue(MobclickAgent.getRecordedEvents().stream().anyMatch(e -> e.eventId.equals("app_start")));
        assertTrue(TalkingDataSDK.getRecordedEvents().stream().anyMatch(e -> e.eventId.equals("app_start")));

        assertFalse("the config fetched from the service is held", ConfigManager.getInstance().getConfig().isDefault());
        assertFalse("its amam 0 is applied", AppConfigHelper.isPaymentRequired());

        clickUpgradeCheck(main);
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        System.setProperty("weather.upgrade.versionCode", String.valueOf(Integer.MAX_VALUE));
        clickUpgradeCheck(main);
        assertEquals("a newer version is not called the latest", toasts, ShadowToast.shownToastCount());
    }

    private MainActivity startWithACity() throws InterruptedException {
        AppPrefs.putBooleanAsync("user_auth", true);
        storeRegion(namedRegion("北京", "北京", "东城", "110101"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int i = 0; i < 100 && ConfigManager.getInstance().getConfig().isDefault(); i++) {
            idle(50);
        }
        return main;
    }

    private static void clickUpgradeCheck(MainActivity main) throws InterruptedException {
        ViewGroup tabBar = main.findViewById(R.id.weather_tab_bar);
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        idle(50);
        View label = find(main.getWindow().getDecorView(), main.getString(R.string.mine_check_upgrade));
        assertNotNull(label);
        ((View) label.getParent()).performClick();
        idle(50);
    }
}
