package com.smart.app.jijia.weather.air;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.AddedRegion;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    /** The home card opens the page with the stored region's id; it shows the air data the service gives. */
    @Test
    public void storedCityShowsItsAqi() throws Exception {
        storeRegion(region("北京", "北京", "朝阳", "110105"));
        AddedRegion stored = new RegionRepository().loadRegions().get(0);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AirQualityActivity.start(home, stored.getRegionId());
        Intent intent = shadowOf(home).getNextStartedActivity();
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
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
    }
}
