package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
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
import area.AreaUtil;
import config.AppConfigHelper;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class ConfigStatsUpgradeTest {

    private ActivityController<MainActivity> controller;

    @After
    public void cleanUp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("weather.upgrade.versionCode");
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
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
        AddedRegion region = new AddedRegion();
        region.province = region.provinceName = "北京";
        region.city = region.cityName = "北京";
        region.county = region.countyName = region.displayName = region.regionName = "东城";
        region.countyCode = "110101";
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int i = 0; i < 100 && ConfigManager.getInstance().getConfig().isDefault(); i++) {
            idle();
        }
        return main;
    }

    private static void clickUpgradeCheck(MainActivity main) throws InterruptedException {
        ViewGroup tabBar = main.findViewById(R.id.weather_tab_bar);
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        idle();
        View label = find(main.getWindow().getDecorView(), main.getString(R.string.mine_check_upgrade));
        assertNotNull(label);
        ((View) label.getParent()).performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
