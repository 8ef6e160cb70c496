package com.smart.app.jijia.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.auth.AppPrefs;
import area.AreaUtil;
import region.RegionRepository;

/** What the tests do again and again: run the main looper, read the screen, ask the service, store cities. */
public final class Screens {

    private Screens() {
    }

    /**
     * A first start after the terms were agreed: with no city the add-city page opens, and the user
     * allows locating and taps locate there (the place of weather.location). Returns the main page.
     */
    public static MainActivity startAndLocateOnAddCity() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        Intent addCity = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(AddCityActivity.class, addCity).setup().get().findViewById(R.id.tv_locate).performClick();
        idle(6000);
        return main;
    }

    /** A later start (the terms agreed before): the main page, with its last tab, mine, chosen. */
    public static ActivityController<MainActivity> startOnMineTab() {
        AppPrefs.putBooleanAsync("user_auth", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ViewGroup tabBar = controller.get().findViewById(R.id.weather_tab_bar);
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        idle();
        return controller;
    }

    /** Runs the main looper until nothing more is due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for about that many real milliseconds while background work comes back. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** The body the weather service stand-in answers a GET of that path with. */
    public static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("weather.server.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The current weather (its "data") the weather service stand-in gives for the area. */
    public static JSONObject currentWeather(String areaCode) throws Exception {
        return new JSONObject(get("api/weather/forecast/current.do?areaCode=" + areaCode)).getJSONObject("data");
    }

    /** The current temperature the weather service stand-in gives for the area. */
    public static String currentTemperature(String areaCode) throws Exception {
        return currentWeather(areaCode).getJSONObject("current").getString("temperature");
    }

    /** The texts shown under the view, each on its own line, the first after a line break. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder("\n");
        collectTexts(view, texts);
        return texts.toString();
    }

    /** Appends the texts of the visible text views under the view, each followed by a line break. */
    public static void collectTexts(View view, StringBuilder texts) {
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

    /** The first text view under the view whose text is exactly that text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until the widget's view shows expected (at most 10 s); returns its texts. */
    public static String waitForTexts(ShadowAppWidgetManager manager, int id, String expected) throws InterruptedException {
        String texts = "";
        for (int i = 0; i < 200 && !texts.contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            View view = manager.getViewFor(id);
            StringBuilder sb = new StringBuilder("\n");
            if (view != null) {
                collectTexts(view, sb);
            }
            texts = sb.toString();
        }
        return texts;
    }

    /** A region of that county by its codes and names (regionName is the county). */
    public static AddedRegion region(String province, String city, String county, String countyCode) {
        AddedRegion region = new AddedRegion();
        region.countyCode = countyCode;
        region.county = county;
        region.city = city;
        region.province = province;
        region.regionName = region.county;
        return region;
    }

    /** A region of that county with its display names set too (provinceName, cityName, countyName, displayName). */
    public static AddedRegion namedRegion(String province, String city, String county, String countyCode) {
        AddedRegion region = region(province, city, county, countyCode);
        region.provinceName = province;
        region.cityName = city;
        region.countyName = county;
        region.displayName = county;
        return region;
    }

    /** Stores the region off the main thread, as the add-city page does, idling the main looper meanwhile. */
    public static void storeRegion(AddedRegion region) throws InterruptedException {
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle(50);
        }
    }

    /** Removes every stored region (the app's databases outlive a test in this process). */
    public static void removeStoredRegions() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
    }
}
