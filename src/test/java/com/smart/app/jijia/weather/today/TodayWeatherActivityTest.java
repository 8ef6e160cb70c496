package com.smart.app.jijia.weather.today;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class TodayWeatherActivityTest {

    /** A home card opens the page with the stored city and its weather: today's temperatures show. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void storedCityShowsTodaysTemperatures() throws Exception {
        storeRegion(region("广东", "广州", "天河", "440106"));
        AtomicReference<NowWeather> weather = new AtomicReference<>();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherWhenReady(new RegionRepository().loadRegions().get(0),
                new MainThreadTask<ApiResponse<NowWeather>>() {
                    @Override
                    public void call(ApiResponse<NowWeather> response) {
                        weather.set(response.data);
                    }
                });
        for (int i = 0; i < 100 && weather.get() == null; i++) {
            idle(50);
        }
        assertNotNull(weather.get());

        AddedRegion stored = new RegionRepository().loadRegions().get(0);
        stored.setWeatherJson(new Gson().toJson(weather.get()));
        stored.setWeather15DayJson(new Gson().toJson(weather.get().getDay15List()));
        TodayWeatherActivity.launch(RuntimeEnvironment.getApplication(), stored);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TodayWeatherActivity activity = Robolectric.buildActivity(TodayWeatherActivity.class, intent).setup().get();
        idle(500);

        StringBuilder texts = new StringBuilder("\n");
        collectTexts(activity.getWindow().getDecorView(), texts);
        JSONObject today = new JSONObject(get("api/weather/forecast/current.do?areaCode=440106"))
                .getJSONObject("data").getJSONObject("today");
        // a wet day or night shows its precipitation under its temperature
        assertTrue(texts.toString(), texts.toString().contains("\n" + today.getString("dayWeather") + "\n" + today.getString("dayTemperature") + "°\n")
                && texts.toString().contains("\n" + today.getString("nightWeather") + "\n" + today.getString("nightTemperature") + "°\n"));
        // the all-day index is today's of the 15 days (only they give the precipitation), with the
        // rain chance as the service sends it ("20%")
        Weather15DayBean day = null;
        for (Weather15DayBean d : weather.get().getDay15List()) {
            if (d.getDate().equals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()))) {
                day = d;
            }
        }
        assertTrue(texts.toString(), texts.toString().contains("\n" + day.getPrecipitation() + "mm\n降水量\n")
                && texts.toString().contains("\n" + day.getRainProb() + "\n降水概率\n") && day.getRainProb().endsWith("%"));
    }

    @After
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
    }
}
