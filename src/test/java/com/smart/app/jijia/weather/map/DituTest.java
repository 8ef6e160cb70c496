package com.smart.app.jijia.weather.map;

import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.removeStoredRegions;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.config.RegionAndWeatherModel;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class DituTest {

    /**
     * The located city's map opens on its point with its address; a tapped point nearby is named,
     * measured and, once chosen, stored as a city.
     */
    @Test
    public void locatedCityOpensOnTheMapAndAPickedPlaceIsAdded() throws Exception {
        System.setProperty("weather.location", "39.9042,116.4074,北京/北京/东城/东华门街道/王府井大街");
        RegionRepository repository = new RegionRepository();
        Ditu map = openMapOfLocatedCity("110101", "北京", "东城", 39.9042f, 116.4074f);

        assertEquals(39.9042, map.baiduMap.getCenter().latitude, 1e-4);
        assertEquals(116.4074, map.baiduMap.getCenter().longitude, 1e-4);
        assertEquals("北京北京东城东华门街道王府井大街", ((TextView) map.baiduMap.getInfoWindow().getView()).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // a point 0.0027 degrees north, about 300 m away
        map.baiduMap.getOnMapClickListener().onMapClick(new LatLng(39.9069, 116.4074));
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("北京北京东城东华门街道王府井大街", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("北京东城东华门街道", ((TextView) content.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("距离当前位置300米", ((TextView) content.findViewById(R.id.distance)).getText().toString());
        content.findViewById(R.id.btn_select).performClick();
        // once stored, the map page makes way for the main page
        for (int i = 0; i < 200 && !map.isFinishing(); i++) {
            idle(50);
        }
        assertTrue(map.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        List<AddedRegion> stored = repository.loadRegions();
        AddedRegion picked = null;
        for (AddedRegion region : stored) {
            if (region.latitude > 39.905f) {
                picked = region;
            }
        }
        assertEquals("东城", picked.district);
        assertEquals("东华门街道", picked.town);
        assertEquals(39.9069f, picked.latitude, 1e-4f);
    }

    /** Without a set place, the map opened at a point in Shanghai names the place nearest to it. */
    @Test
    public void mapAtShanghaiNamesTheNearestPlace() throws Exception {
        Ditu map = openMapOfLocatedCity("310104", "上海", "徐汇", 31.19f, 121.44f);

        assertEquals("上海上海徐汇", ((TextView) map.baiduMap.getInfoWindow().getView()).getText().toString());
        // with no place picked from the search, the confirm button does nothing
        map.findViewById(R.id.ok).performClick();
        idle(200);
        assertTrue(!map.isFinishing());
    }

    /** Stores the located city and opens its map from the city list, as the user does. */
    private static Ditu openMapOfLocatedCity(String code, String city, String county, float lat, float lng) throws Exception {
        AddedRegion located = new AddedRegion();
        located.locationType = AddedRegion.TYPE_LOCATED;
        located.countyCode = code;
        located.province = city;
        located.city = city;
        located.county = county;
        located.regionName = county;
        located.latitude = lat;
        located.longitude = lng;
        storeRegion(located);
        ManageCitiesActivity cities = Robolectric.buildActivity(ManageCitiesActivity.class).setup().get();
        RecyclerView list = cities.findViewById(R.id.region_list);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            idle(50);
        }
        ((InterestedRegionListItemView) list.getChildAt(0)).titleView.performClick();
        Intent next = shadowOf(cities).getNextStartedActivity();
        assertEquals(Ditu.class.getName(), next.getComponent().getClassName());
        Ditu map = Robolectric.buildActivity(Ditu.class, next).setup().get();
        idle(200);
        return map;
    }

    @After
    public void cleanUp() {
        System.clearProperty("weather.location");
        removeStoredRegions();
        // the pages of this test's activities stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
    }
}
