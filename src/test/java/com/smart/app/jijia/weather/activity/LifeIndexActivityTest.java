package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class LifeIndexActivityTest {

    /** The home card's grid opens the page on the cold index of the stored city's weather. */
    @Test
    public void storedCityShowsTheColdIndexTitle() throws Exception {
        AddedRegion region = new AddedRegion();
        region.countyCode = "440106";
        region.county = "天河";
        region.city = "广州";
        region.province = "广东";
        region.regionName = region.county;
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle(50);
        }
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

    @After
    public void removeStoredRegions() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("weather.server.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
