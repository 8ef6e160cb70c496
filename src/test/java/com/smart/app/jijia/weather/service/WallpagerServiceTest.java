package com.smart.app.jijia.weather.service;

import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WallpagerServiceTest {

    @After
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
    }

    /** The first city of the city list, with its weather, is what the live wallpaper shows. */
    @Test
    public void theWallpaperTakesTheFirstCitysWeather() throws Exception {
        JSONObject now = new JSONObject(get("api/weather/forecast/current.do?areaCode=110101")).getJSONObject("data");
        AddedRegion region = namedRegion("北京", "北京", "东城", "110101");
        region.nowWeatherJson = now.toString();
        storeRegion(region);

        ActivityController<ManageCitiesActivity> cities = Robolectric.buildActivity(ManageCitiesActivity.class).setup();
        for (int i = 0; i < 100 && AppPrefs.getString2("wallpaper_city", "").isEmpty(); i++) {
            idle(50);
        }

        JSONObject current = now.getJSONObject("current");
        assertEquals("东城", AppPrefs.getString2("wallpaper_city", ""));
        assertEquals(current.getString("weather"), AppPrefs.getString2("wallpaper_weather", ""));
        assertEquals(current.getString("temperature"), AppPrefs.getString2("wallpaper_temperature", ""));
        cities.pause().stop().destroy();

        // the widgets hand on a stored city whose weather is kept as JSON only
        AppPrefs.putString2("wallpaper_weather", "");
        WallpagerService.update(RuntimeEnvironment.getApplication(), region);
        assertEquals(current.getString("weather"), AppPrefs.getString2("wallpaper_weather", ""));
        // a city without weather shows none rather than the last city's
        WallpagerService.update(RuntimeEnvironment.getApplication(), namedRegion("上海", "上海", "徐汇", "310104"));
        assertEquals("徐汇", AppPrefs.getString2("wallpaper_city", ""));
        assertEquals("", AppPrefs.getString2("wallpaper_weather", ""));
    }
}
