package com.smart.app.jijia.weather.days.forty;

import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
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

import java.util.Calendar;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;

import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class FortyDaysActivityTest {

    /** A stored city's 40-day page shows the stand-in's days; the low-temperature tile lists them. */
    @Test
    public void storedCityShowsItsFortyDays() throws Exception {
        AddedRegion region = region("浙江", "杭州", "杭州", "330100");
        RegionRepository repository = new RegionRepository();
        repository.save(region, new MutableLiveData<>());
        idle(500);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FortyDaysActivity.class);
        intent.putExtra("select_region", repository.loadRegions().get(0));
        intent.putExtra("scroll_position", -1);
        FortyDaysActivity activity = Robolectric.buildActivity(FortyDaysActivity.class, intent).setup().get();
        idle(3000);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("杭州"));

        // a day of next month is picked, then today again: a redraw keeps today's month
        TextView month = activity.findViewById(R.id.title_date);
        String thisMonth = month.getText().toString();
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        ((CalendarView) activity.findViewById(R.id.calendarView)).scrollToCalendar(nextMonth.get(Calendar.YEAR), nextMonth.get(Calendar.MONTH) + 1, 1, false);
        activity.findViewById(R.id.current_date).performClick();
        list.getAdapter().notifyDataSetChanged();
        idle(300);
        assertEquals(thisMonth, ((TextView) activity.findViewById(R.id.title_date)).getText().toString());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(300);

        TextView low = find(list, "天低温");
        View tile = low;
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FortydaysLowTemDateActivity.class.getName(), next.getComponent().getClassName());
        Activity lowPage = Robolectric.buildActivity(FortydaysLowTemDateActivity.class, next).setup().get();
        String count = low.getText().toString().replace("天低温", "");
        assertTrue(texts(lowPage.getWindow().getDecorView()).contains("未来40天有" + count + "天低温"));
    }

    /**
     * On the first run the city is located on the add-city page after the tabs started: the 40-day
     * tab shows it, and its rain and snow tiles count the service's rainy and snowy days and open
     * their page.
     */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void fortyDayTabShowsTheCityLocatedOnTheFirstRun() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        System.setProperty("weather.location", "39.9042,116.4074,北京/北京/东城");
        System.setProperty("weather.now", "2026-12-16T12:00");
        MainActivity main = Screens.startAndLocateOnAddCity();

        ((ViewGroup) main.findViewById(R.id.weather_tab_bar)).findViewWithTag(2).performClick();
        idle(3000);
        TextView cityName = main.findViewById(R.id.city_name);
        assertEquals("东城", cityName.getText().toString());
        int rain = 0;
        int snow = 0;
        JSONArray days = new JSONObject(get("api/weather/forecast/day40.do?areaCode=110101")).getJSONArray("data");
        for (int i = 0; i < days.length(); i++) {
            String weather = days.getJSONObject(i).getString("dayWeather") + days.getJSONObject(i).getString("nightWeather");
            rain += weather.contains("雨") ? 1 : 0;
            snow += weather.contains("雪") ? 1 : 0;
        }
        RecyclerView list = ((View) cityName.getParent()).findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(300);
        assertEquals(rain + "天降雨", find(list, "天降雨").getText().toString());
        assertEquals(snow + "天降雪", find(list, "天降雪").getText().toString());
        View tile = find(list, "天降雪");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(FortydaysRainSnowDateActivity.class, next).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("未来40天有" + rain + "天降雨，" + snow + "天降雪"));
    }

    @After
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
        System.clearProperty("weather.location");
        System.clearProperty("weather.now");
        // the pages of this test's main activity stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
    }

    private static TextView find(View view, String suffix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(suffix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), suffix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
