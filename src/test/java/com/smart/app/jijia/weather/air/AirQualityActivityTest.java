package com.smart.app.jijia.weather.air;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    /** The home page's air card opens the page of its city; it shows the air data the service gives. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void storedCityShowsItsAqi() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        storeRegion(region("北京", "北京", "朝阳", "110105"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = null;
        for (int i = 0; i < 200 && card == null; i++) {
            idle(50);
            card = find(home.getWindow().getDecorView(), "空气质量");
        }
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        while (intent != null && !AirQualityActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(new RegionRepository().loadRegions().get(0).getRegionId(), (Long) intent.getLongExtra("airRegionId", -1));
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class, intent).setup().get();
        idle(4000);

        StringBuilder texts = new StringBuilder("\n");
        collectTexts(activity.getWindow().getDecorView(), texts);
        JSONObject aqi = new JSONObject(get("api/weather/forecast/current.do?areaCode=110105"))
                .getJSONObject("data").getJSONObject("current").getJSONObject("aqiInfo");
        assertTrue(aqi + " in" + texts, texts.toString().contains("\n" + aqi.getString("pm2p5") + "\n细颗粒物\n"));
        assertTrue(aqi + " in" + texts, texts.toString().contains("\n" + aqi.getString("desc") + "\n"));
        // the entry to the index explained carries its word
        assertTrue(texts.toString(), texts.toString().contains("\n空气质量指数说明 >\n"));
    }

    @After
    public void removeStoredRegions() throws Exception {
        // the pages of this test's main activity stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
        ManageCitiesActivityTest.removeRegionsOnceSettled();
    }
}
