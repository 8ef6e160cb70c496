package com.smart.app.jijia.weather.homeweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.auth.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest {

    @Test
    public void theLocatedCityShowsItsWeatherOnTheHomePage() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        System.setProperty("weather.location", "39.9042,116.4074,北京/北京/东城");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);

        // no city yet: the add-city page opens, and the user locates there
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), next.getComponent().getClassName());
        AddCityActivity addCity = Robolectric.buildActivity(AddCityActivity.class, next).setup().get();
        addCity.findViewById(R.id.tv_locate).performClick();
        idle(6000);

        assertTrue(addCity.isFinishing());
        StringBuilder texts = new StringBuilder("\n");
        collectTexts(main.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("\n东城\n"));
        String temperature = currentTemperature("110101");
        assertTrue(temperature + " in" + texts, texts.toString().contains("\n" + temperature + "\n"));
    }

    /** The current temperature the weather service stand-in gives for the area. */
    private static String currentTemperature(String areaCode) throws Exception {
        URL url = new URL(System.getProperty("weather.server.url") + "api/weather/forecast/current.do?areaCode=" + areaCode);
        try (InputStream in = url.openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(body).getJSONObject("data").getJSONObject("current").getString("temperature");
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
