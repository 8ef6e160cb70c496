package com.smart.app.jijia.weather.weatherwarn;

import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.removeStoredRegions;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;

@RunWith(RobolectricTestRunner.class)
public class WeatherWarningActivityTest {

    /** On a day the stand-in warns 上海 of a cold wave, the home page's warning opens its page. */
    @Test
    public void homeWarningOpensTheCitysWarnings() throws Exception {
        System.setProperty("weather.now", "2026-12-16T12:00");
        AppPrefs.putBooleanAsync("user_auth", true);
        storeRegion(region("上海", "上海", "上海", "310000"));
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
        removeStoredRegions();
        // the pages of this test's activities stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
    }
}
