package com.smart.app.jijia.weather.city.management;

import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.city.addition.AddCityActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;

import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class ManageCitiesActivityTest {

    /**
     * Two added cities are listed; in edit mode (the only time its delete button shows) deleting
     * one removes it from storage.
     */
    @Test
    public void listsAndDeletesAddedCities() throws Exception {
        // Stored off the main thread, as the add-city page does; the main looper answers it.
        RegionRepository repository = new RegionRepository();
        Thread adding = new Thread(() -> {
            repository.addRegion(namedRegion("浙江", "杭州", "杭州", "330100"), new MutableLiveData<>());
            repository.addRegion(namedRegion("广东", "广州", "广州", "440100"), new MutableLiveData<>());
        });
        adding.start();
        waitFor(() -> !adding.isAlive());

        ManageCitiesActivity activity = Robolectric.buildActivity(ManageCitiesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.region_list);
        waitFor(() -> list.getChildCount() == 2);
        InterestedRegionListItemView first = (InterestedRegionListItemView) list.getChildAt(0);
        // A newly added city goes to the top of the list.
        assertEquals("广州", first.titleView.getText().toString());
        assertEquals("杭州", ((InterestedRegionListItemView) list.getChildAt(1)).titleView.getText().toString());

        // the page's buttons carry their words
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.edit_button)).getText().toString());
        assertEquals("添加城市", ((TextView) activity.findViewById(R.id.add_city_button)).getText().toString());
        View delete = first.findViewById(R.id.delete_button);
        assertFalse(delete.isShown());
        activity.findViewById(R.id.edit_button).performClick();
        assertTrue(delete.isShown());
        delete.performClick();
        waitFor(() -> list.getChildCount() == 1);
        List<AddedRegion> stored = repository.loadRegions();
        assertEquals(1, stored.size());
        assertEquals("杭州", stored.get(0).countyName);
    }

    /**
     * Moving 杭州 above 广州 in edit mode stores the order when editing ends, and the home page
     * follows; tapping a city then opens it on the home page and closes the list.
     */
    @Test
    public void reorderedAndTappedCitiesLeadTheHomePage() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        // the weather is not read aloud here (the broadcast tests do that)
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        RegionRepository repository = new RegionRepository();
        Thread adding = new Thread(() -> {
            repository.addRegion(namedRegion("浙江", "杭州", "杭州", "330100"), new MutableLiveData<>());
            repository.addRegion(namedRegion("广东", "广州", "广州", "440100"), new MutableLiveData<>());
        });
        adding.start();
        waitFor(() -> !adding.isAlive());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.title_text);
        waitFor(() -> "广州".equals(title.getText().toString()));

        ManageCitiesActivity activity = Robolectric.buildActivity(ManageCitiesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.region_list);
        waitFor(() -> list.getChildCount() == 2);
        activity.findViewById(R.id.edit_button).performClick();
        // what dragging 杭州's order handle onto the first row does
        Field callback = ManageCitiesActivity.class.getDeclaredField("touchCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(activity)).onMove(list,
                list.getChildViewHolder(list.getChildAt(1)), list.getChildViewHolder(list.getChildAt(0)));
        activity.findViewById(R.id.edit_button).performClick();

        waitFor(() -> "杭州".equals(repository.loadRegions().get(0).countyName));
        waitFor(() -> "杭州".equals(title.getText().toString()));

        waitFor(() -> list.getChildCount() == 2 && "广州".equals(((InterestedRegionListItemView) list.getChildAt(1)).titleView.getText().toString()));
        // the row's content takes the tap
        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        waitFor(() -> "广州".equals(title.getText().toString()));
    }

    /** The app's databases outlive a test in this process: the regions stored here go again. */
    @After
    public void removeStoredRegions() throws Exception {
        // the pages of this test's main activity stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
        // a later start of the app may read the weather aloud again
        MainActivity.notAutoVoiceThisLaunch = false;
        removeRegionsOnceSettled();
    }

    /**
     * Removes the stored regions. A weather answer still on its way when a test ends stores its
     * city again, so the main looper runs a while first and the removal repeats until none is left.
     */
    public static void removeRegionsOnceSettled() throws Exception {
        RegionRepository repository = new RegionRepository();
        for (int round = 0; round < 5; round++) {
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            List<AddedRegion> regions = repository.loadRegions();
            if (regions.isEmpty()) {
                break;
            }
            for (AddedRegion region : regions) {
                repository.removeRegion(region);
            }
        }
        AreaUtil.reset();
    }
}
