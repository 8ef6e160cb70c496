package com.smart.app.jijia.weather.weatherwarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONArray;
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

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;
import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class WeatherWarningActivityTest {

    /** On a day the stand-in warns 上海 of a cold wave, the home page's warning opens its page. */
    @Test
    public void homeWarningOpensTheCitysWarnings() throws Exception {
        System.setProperty("weather.now", "2026-12-16T12:00");
        AppPrefs.putBooleanAsync("user_auth", true);
        AddedRegion region = new AddedRegion();
        region.countyCode = "310000";
        region.county = "上海";
        region.city = "上海";
        region.province = "上海";
        region.regionName = region.county;
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle(50);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View alarm = null;
        for (int i = 0; i < 100 && (alarm == null || !alarm.isShown()); i++) {
            idle(50);
            alarm = main.findViewById(R.id.weather_alarm);
        }
        assertTrue(alarm != null && alarm.isShown());

        alarm.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherWarningActivity.class.getName(), next.getComponent().getClassName());
        WeatherWarningActivity page = Robolectric.buildActivity(WeatherWarningActivity.class, next).setup().get();
        idle(200);
        String texts = texts(page.getWindow().getDecorView());
        JSONArray alarms = new JSONObject(get("api/weather/forecast/current.do?areaCode=310000"))
                .getJSONObject("data").getJSONArray("alarmList");
        assertTrue(alarms.length() > 0);
        for (int i = 0; i < alarms.length(); i++) {
            JSONObject a = alarms.getJSONObject(i);
            assertTrue(texts, texts.contains("\n" + a.getString("signalType") + a.getString("signalLevel") + "预警\n"));
            assertTrue(texts, texts.contains("\n" + a.getString("issueContent") + "\n"));
        }
    }

    @After
    public void cleanUp() {
        System.clearProperty("weather.now");
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
        // the pages of this test's activities stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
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

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder("\n");
        collectTexts(view, texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
