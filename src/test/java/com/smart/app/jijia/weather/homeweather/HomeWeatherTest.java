package com.smart.app.jijia.weather.homeweather;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.currentTemperature;
import static com.smart.app.jijia.weather.Screens.currentWeather;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivityTest;
import com.smart.app.jijia.weather.ui.widget.LineChart24ViewItemView;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;
import region.RegionRepository;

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

        // the device moves to 浦东; its last fix is older than the page's interval, location is on
        System.setProperty("weather.location", "31.221,121.544,上海/上海/浦东");
        AppPrefs.putLongCommit("location_last_update_time", System.currentTimeMillis() - 10 * 60 * 1000);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ShadowToast.reset();
        pullToRefresh(main);
        TextView title = main.findViewById(R.id.title_text);
        String moved = currentTemperature("310115");
        waitFor(() -> "浦东".equals(title.getText().toString()) && shownTexts(main).contains("\n" + moved + "\n"));
    }

    /**
     * Two added cities: the home page shows the first with its weather, air quality and warnings;
     * swiping shows the second with its own; pulling down asks the service again.
     */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void swipesBetweenAddedCitiesAndPullsToRefresh() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        // the weather is not read aloud here (the broadcast tests do that)
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        RegionRepository repository = new RegionRepository();
        Thread adding = new Thread(() -> {
            repository.addRegion(namedRegion("浙江", "杭州", "杭州", "330100"), new MutableLiveData<>());
            repository.addRegion(namedRegion("广东", "广州", "广州", "440100"), new MutableLiveData<>());
        });
        adding.start();
        adding.join();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        TextView title = main.findViewById(R.id.title_text);

        // the newest city comes first
        assertCityShown(main, title, "广州", "440100");
        // the life service card lists the indices; tapping the cold one opens it on the index page
        String cold = currentWeather("440100").getJSONObject("lifeIndex").getJSONObject("cold").getString("title");
        View entry = Screens.find(main.getWindow().getDecorView(), cold + "感冒");
        while (!(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("intent_erxtal_data_which_life", -1));
        pager.setCurrentItem(1, false);
        assertCityShown(main, title, "杭州", "330100");

        ShadowToast.reset();
        SwipeRefreshLayout refresh = pullToRefresh(main);
        assertTrue(refresh.isRefreshing());
        SwipeRefreshLayout pulled = refresh;
        // the service's new answer is announced, then the spinner stops
        waitFor(() -> "已更新至最新天气数据".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !pulled.isRefreshing());
    }

    /** Pulls the shown city page down and lets go; returns its refresh layout. */
    private static SwipeRefreshLayout pullToRefresh(MainActivity main) throws Exception {
        ViewPager pager = main.findViewById(R.id.view_pager);
        SwipeRefreshLayout refresh = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getGlobalVisibleRect(new Rect())) {
                refresh = pager.getChildAt(i).findViewById(R.id.refresh_layout);
            }
        }
        // what the pull gesture calls when released
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    /** The page shown has the city's title, its temperature, air quality, life indices and warnings. */
    private static void assertCityShown(MainActivity main, TextView title, String city, String areaCode) throws Exception {
        JSONObject weather = currentWeather(areaCode);
        String temperature = weather.getJSONObject("current").getString("temperature");
        String aqi = weather.getJSONObject("aqiInfo").getString("aqi");
        waitFor(() -> shownTexts(main).contains("\n" + temperature + "\n") && city.equals(title.getText().toString()));
        String texts = shownTexts(main);
        assertTrue(texts, texts.contains("\n空气质量\n" + aqi + "\n"));
        String dress = weather.getJSONObject("lifeIndex").getJSONObject("dress").getString("title");
        assertTrue(texts, texts.contains("\n穿衣指数\n" + dress + "\n"));
        JSONArray alarms = weather.optJSONArray("alarmList");
        View warning = null;
        for (View v : shownViews(main.getWindow().getDecorView(), R.id.weather_alarm)) {
            warning = v;
        }
        assertEquals(alarms != null && alarms.length() > 0, warning.getVisibility() == View.VISIBLE);
        // in the 24 hours a higher temperature's dot stands higher
        for (View chart : shownViews(main.getWindow().getDecorView(), R.id.lineChart)) {
            ViewGroup hours = (ViewGroup) chart;
            for (int i = 1; i < hours.getChildCount(); i++) {
                int rise = hourTemperature(hours.getChildAt(i)) - hourTemperature(hours.getChildAt(i - 1));
                int drop = ((LineChart24ViewItemView) hours.getChildAt(i)).getPoint1().getTop()
                        - ((LineChart24ViewItemView) hours.getChildAt(i - 1)).getPoint1().getTop();
                assertTrue(rise + "° higher, dot " + drop + " px lower", rise == 0 || Integer.signum(rise) == -Integer.signum(drop));
            }
        }
    }

    private static int hourTemperature(View hour) {
        String text = ((TextView) hour.findViewById(R.id.tvTemperature)).getText().toString();
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }

    /** The texts on screen (views of pages swiped away are left out). */
    private static String shownTexts(MainActivity main) {
        StringBuilder texts = new StringBuilder("\n");
        for (View v : shownViews(main.getWindow().getDecorView(), 0)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.append(((TextView) v).getText()).append('\n');
            }
        }
        return texts.toString();
    }

    /** Views that lie on screen (all for id 0), or those with that id in views on screen. */
    private static List<View> shownViews(View view, int id) {
        List<View> found = new ArrayList<>();
        if (id != 0 && view.getId() == id) {
            found.add(view);
            return found;
        }
        if (view.getVisibility() == View.GONE || !view.getGlobalVisibleRect(new Rect())) {
            return found;
        }
        if (id == 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shownViews(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }


    /** The app's databases outlive a test in this process: the regions stored here go again. */
    @After
    public void removeStoredRegions() throws Exception {
        // the pages of this test's main activity stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
        // a later start of the app may read the weather aloud again
        MainActivity.notAutoVoiceThisLaunch = false;
        ManageCitiesActivityTest.removeRegionsOnceSettled();
    }
}
