package com.smart.app.jijia.weather.today;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class TodayWeatherActivityTest {

    /** A home card opens the page with the stored city and its weather: today's temperatures show. */
    @Test
    public void storedCityShowsTodaysTemperatures() throws Exception {
        AddedRegion region = new AddedRegion();
        region.countyCode = "440106";
        region.county = "天河";
        region.city = "广州";
        region.province = "广东";
        region.regionName = region.county;
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle(50);
        }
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
        TodayWeatherActivity.launch(RuntimeEnvironment.getApplication(), stored);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TodayWeatherActivity activity = Robolectric.buildActivity(TodayWeatherActivity.class, intent).setup().get();
        idle(500);

        StringBuilder texts = new StringBuilder("\n");
        collectTexts(activity.getWindow().getDecorView(), texts);
        JSONObject today = new JSONObject(get("api/weather/forecast/current.do?areaCode=440106"))
                .getJSONObject("data").getJSONObject("today");
        String shown = "\n" + today.getString("dayWeather") + "\n" + today.getString("dayTemperature") + "°\n"
                + today.getString("nightWeather") + "\n" + today.getString("nightTemperature") + "°\n";
        assertTrue(texts.toString(), texts.toString().contains(shown));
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

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
