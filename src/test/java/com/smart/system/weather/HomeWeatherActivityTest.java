package com.smart.system.weather;

import static com.smart.app.jijia.weather.Screens.currentTemperature;
import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.smart.system.weather.activity.HomeWeatherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWeatherActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("weather.ip.area");
    }

    @Test
    public void theWeatherPageAndFragmentShowTheCitysWeather() throws Exception {
        // the service's config doesn't let the module locate, so the place comes from the IP look-up
        System.setProperty("weather.ip.area", "330106");
        String temperature = currentTemperature("330106");

        HomeWeatherActivity activity = Robolectric.buildActivity(HomeWeatherActivity.class).setup().get();
        String page = waitForText(activity.getWindow().getDecorView(), "\n" + temperature + "°");
        assertTrue(page, page.contains("\n杭州\n") && page.contains("24小时预报"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment fragment = new WeatherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String shown = waitForText(fragment.getView(), "\n" + temperature + "°");
        assertTrue(shown, shown.contains("\n杭州\n") && shown.contains("24小时预报"));
    }

    private static String waitForText(View root, String text) throws InterruptedException {
        String texts = "";
        for (int i = 0; i < 200 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = texts(root);
        }
        assertTrue(text + " in" + texts, texts.contains(text));
        return texts;
    }
}
