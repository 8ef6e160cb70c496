package com.smart.app.jijia.weather.city.management;

import static com.smart.app.jijia.weather.city.addition.AddCityActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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
            repository.addRegion(region("浙江", "杭州", "330100"), new MutableLiveData<>());
            repository.addRegion(region("广东", "广州", "440100"), new MutableLiveData<>());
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

    /** The app's databases outlive a test in this process: the regions stored here go again. */
    @After
    public void removeStoredRegions() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
    }

    private static AddedRegion region(String province, String city, String code) {
        AddedRegion region = new AddedRegion();
        region.province = province;
        region.provinceName = province;
        region.city = city;
        region.cityName = city;
        region.county = city;
        region.countyName = city;
        region.countyCode = code;
        region.displayName = city;
        region.regionName = city;
        return region;
    }
}
