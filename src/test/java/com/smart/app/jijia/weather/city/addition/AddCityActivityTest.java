package com.smart.app.jijia.weather.city.addition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import area.AreaUtil;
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

    /** The app's databases outlive a test in this process: the regions stored here go again. */
    @After
    public void removeStoredRegions() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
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
