package com.smart.app.jijia.weather.air;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    /** The home card opens the page with the stored region's id; it shows the air data the service gives. */
    @Test
    public void storedCityShowsItsAqi() throws Exception {
        AddedRegion region = new AddedRegion();
        region.countyCode = "110105";
        region.county = "朝阳";
        region.city = "北京";
        region.province = "北京";
        region.regionName = region.county;
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle(50);
        }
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
    }

    @After
    public void removeStoredRegions() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("weather.server.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
