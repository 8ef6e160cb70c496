package com.smart.app.jijia.weather.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.auth.AppPrefs;
import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class WallpagerServiceTest {

    @After
    public void removeStoredRegions() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
    }

    /** The first city of the city list, with its weather, is what the live wallpaper shows. */
    @Test
    public void theWallpaperTakesTheFirstCitysWeather() throws Exception {
        JSONObject now = new JSONObject(read("api/weather/forecast/current.do?areaCode=110101")).getJSONObject("data");
        AddedRegion region = new AddedRegion();
        region.province = region.provinceName = "北京";
        region.city = region.cityName = "北京";
        region.county = region.countyName = region.displayName = region.regionName = "东城";
        region.countyCode = "110101";
        region.nowWeatherJson = now.toString();
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        ActivityController<ManageCitiesActivity> cities = Robolectric.buildActivity(ManageCitiesActivity.class).setup();
        for (int i = 0; i < 100 && AppPrefs.getString2("wallpaper_city", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        JSONObject current = now.getJSONObject("current");
        assertEquals("东城", AppPrefs.getString2("wallpaper_city", ""));
        assertEquals(current.getString("weather"), AppPrefs.getString2("wallpaper_weather", ""));
        assertEquals(current.getString("temperature"), AppPrefs.getString2("wallpaper_temperature", ""));
        cities.pause().stop().destroy();
    }

    private static String read(String path) throws Exception {
        URL url = new URL(System.getProperty("weather.server.url") + path);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
