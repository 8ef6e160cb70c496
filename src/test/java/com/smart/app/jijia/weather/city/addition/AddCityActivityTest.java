package com.smart.app.jijia.weather.city.addition;

import static com.smart.app.jijia.weather.Screens.currentTemperature;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.city.SelectCityActivity;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.county.SelectCountyActivity;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivityTest;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import app.auth.AppPrefs;

import app.config.RegionAndWeatherModel;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class AddCityActivityTest {

    /** Typing 杭州 lists it from area.db; tapping it stores the region and the page closes. */
    @Test
    public void searchAndPickStoresTheRegion() throws Exception {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        ((EditText) activity.findViewById(R.id.et_search)).setText("杭州");
        waitFor(() -> results.getChildCount() > 0);

        TextView name = results.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("杭州", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_view).getVisibility());

        results.getChildAt(0).performClick();
        waitFor(activity::isFinishing);
        boolean stored = false;
        for (AddedRegion region : new RegionRepository().loadRegions()) {
            stored |= "杭州".equals(region.countyName) && "330100".equals(region.countyCode);
        }
        assertTrue(stored);
    }

    /** A name the area table does not know shows the not-found text instead of a list. */
    @Test
    public void unknownNameShowsNotFound() throws Exception {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_view).getVisibility());
        View list = activity.findViewById(R.id.recycler_view);
        ((EditText) activity.findViewById(R.id.et_search)).setText("不存在的城市");
        waitFor(() -> list.getVisibility() == View.GONE);

        TextView empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有找到相关城市", empty.getText().toString());
    }

    /**
     * Province > city > county > township: 北京 > 北京 > 海淀 > 中关村街道 is stored with its
     * township, and the main page shows it with the weather the service gives for it.
     */
    @Test
    public void picksATownshipThroughTheAreaHierarchy() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        // the weather is not read aloud here (the broadcast tests do that)
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        Intent next = pick(Robolectric.buildActivity(AddCityActivity.class).setup().get(), R.id.rv_provinces, "北京");
        // 北京 has one city: its page goes straight on to the counties
        next = opened(Robolectric.buildActivity(SelectCityActivity.class, next).setup().get());
        next = pick(Robolectric.buildActivity(SelectCountyActivity.class, next).setup().get(), R.id.rv_counties, "海淀");
        next = pick(Robolectric.buildActivity(SelectTownshipActivity.class, next).setup().get(), R.id.rv_townships, "中关村街道");

        List<AddedRegion> stored = new RegionRepository().loadRegions();
        assertEquals(1, stored.size());
        assertEquals("110108", stored.get(0).countyCode);
        assertEquals("110108011", stored.get(0).townCode);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView title = main.findViewById(R.id.title_text);
        String temperature = currentTemperature("110108");
        waitFor(() -> "海淀中关村街道".equals(title.getText().toString()) && main.findViewById(R.id.tv_temperature) != null
                && temperature.equals(((TextView) main.findViewById(R.id.tv_temperature)).getText().toString()));
    }

    /** A popular city outside the old five provinces, 武汉, is stored as its city and gets its weather. */
    @Test
    public void popularCityIsAddedWithItsWeather() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        tap(activity, R.id.rv_popular_cities, "武汉");
        waitFor(activity::isFinishing);

        assertEquals("420100", new RegionRepository().loadRegions().get(0).countyCode);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.title_text);
        String temperature = currentTemperature("420100");
        waitFor(() -> "武汉".equals(title.getText().toString()) && main.findViewById(R.id.tv_temperature) != null
                && temperature.equals(((TextView) main.findViewById(R.id.tv_temperature)).getText().toString()));
    }

    /** Taps the list entry of that name and answers the page it opens. */
    private static Intent pick(Activity activity, int listId, String name) throws Exception {
        tap(activity, listId, name);
        return opened(activity);
    }

    private static void tap(Activity activity, int listId, String name) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        View[] entry = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = firstText(list.getChildAt(i));
                if (text != null && name.equals(text.getText().toString())) {
                    entry[0] = list.getChildAt(i);
                }
            }
            return entry[0] != null;
        });
        entry[0].performClick();
    }

    private static Intent opened(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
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

    /** Runs the main looper until the background lookups have answered. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
