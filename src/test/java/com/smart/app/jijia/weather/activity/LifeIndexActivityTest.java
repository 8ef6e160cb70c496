package com.smart.app.jijia.weather.activity;

import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class LifeIndexActivityTest {

    /** The home card's grid opens the page on the cold index of the stored city's weather. */
    @Test
    public void storedCityShowsTheColdIndexTitle() throws Exception {
        storeRegion(region("广东", "广州", "天河", "440106"));
        AtomicReference<NowWeather> weather = new AtomicReference<>();
        RegionAndWeatherModel.getInstance().requestCurrentWeatherWhenReady(new RegionRepository().loadRegions().get(0),
                new MainThreadTask<ApiResponse<NowWeather>>() {
                    @Override
                    public void call(ApiResponse<NowWeather> response) {
                        weather.set(response.data);
                    }
                });
        for (int i = 0; i < 100 && weather.get() == null; i++) {
            idle(50);
        }
        assertNotNull(weather.get());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeIndexActivity.class);
        intent.putExtra("intent_erxtal_data_which_life", 1);
        intent.putExtra("intent_erxtal_data_weather", weather.get());
        LifeIndexActivity activity = Robolectric.buildActivity(LifeIndexActivity.class, intent).setup().get();

        String title = new JSONObject(get("api/weather/forecast/current.do?areaCode=440106")).getJSONObject("data")
                .getJSONObject("lifeIndex").getJSONObject("cold").getString("title");
        assertEquals("感冒指数：" + title, ((TextView) activity.findViewById(R.id.life_title)).getText().toString());
    }

    /** Without a cold index the grid skips it, so its second entry opens the fishing index. */
    @Test
    public void aMissingIndexLeavesTheGridEntriesOnTheirOwnIndices() throws Exception {
        JSONObject data = new JSONObject(get("api/weather/forecast/current.do?areaCode=440106")).getJSONObject("data");
        String fishTitle = data.getJSONObject("lifeIndex").getJSONObject("fish").getString("title");
        data.getJSONObject("lifeIndex").remove("cold");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeIndexActivity.class);
        intent.putExtra("intent_erxtal_data_weather", new Gson().fromJson(data.toString(), NowWeather.class));
        LifeIndexActivity activity = Robolectric.buildActivity(LifeIndexActivity.class, intent).setup().get();
        idle(50);

        ((RecyclerView) activity.findViewById(R.id.left_index_recycler)).getChildAt(1).performClick();
        assertEquals("钓鱼指数：" + fishTitle, ((TextView) activity.findViewById(R.id.life_title)).getText().toString());
    }

    @After
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
    }
}
