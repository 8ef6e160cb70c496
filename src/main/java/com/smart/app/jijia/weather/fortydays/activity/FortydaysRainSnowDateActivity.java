package com.smart.app.jijia.weather.fortydays.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.ActivityRainSnowTempBinding;
import com.smart.app.jijia.weather.utils.RainSnowUtil;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;

/**
 * The days of the forty-day forecast with rain or snow by day or night, picked out of the list the
 * trend card passes under "fortyRainSnowData". Sleet counts for both.
 */
public class FortydaysRainSnowDateActivity extends BaseActivity {

    private ActivityRainSnowTempBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = ActivityRainSnowTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleView.setText("降水日期");

        int rainDays = 0;
        int snowDays = 0;
        List<FortydaysDateAdapter.Row> rows = new ArrayList<>();
        for (Weather40DayBean day : FortydaysDateAdapter.readDays(getIntent(), "fortyRainSnowData")) {
            boolean rain = RainSnowUtil.isRain(day.getDayWeather()) || RainSnowUtil.isRain(day.getNightWeather());
            boolean snow = RainSnowUtil.isSnow(day.getDayWeather()) || RainSnowUtil.isSnow(day.getNightWeather());
            if (!rain && !snow) {
                continue;
            }
            if (rain) {
                rainDays++;
            }
            if (snow) {
                snowDays++;
            }
            String kind = rain && snow ? "雨雪" : (rain ? "降雨" : "降雪");
            rows.add(new FortydaysDateAdapter.Row(FortydaysDateAdapter.displayDate(day.getDate()),
                    FortydaysDateAdapter.weatherText(day), kind));
        }

        FortydaysDateAdapter.show(binding.lifeTop, binding.recyclerView, rows,
                rows.isEmpty() ? "未来40天没有雨雪天气" : "未来40天有" + rainDays + "天降雨，" + snowDays + "天降雪");
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "fortyRainSnow"));
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootContainer;
    }
}
