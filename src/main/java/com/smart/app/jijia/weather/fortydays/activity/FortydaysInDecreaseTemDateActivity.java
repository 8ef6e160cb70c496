package com.smart.app.jijia.weather.fortydays.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.ActivityRainSnowTempBinding;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;

/**
 * The days of the forty-day forecast after which the temperature rises or falls by 3° or more,
 * picked out of the list the trend card passes under "fortyInDecreaseTempData". Each row shows
 * the day, the next day's weather and the change.
 */
public class FortydaysInDecreaseTemDateActivity extends BaseActivity {

    /** A change to the next day of at least this much counts; the trend card uses the same bound. */
    static final int CHANGE = 3;

    private ActivityRainSnowTempBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = ActivityRainSnowTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleView.setText("升降温日期");

        int increaseDays = 0;
        int decreaseDays = 0;
        List<FortydaysDateAdapter.Row> rows = new ArrayList<>();
        List<Weather40DayBean> days = FortydaysDateAdapter.readDays(getIntent(), "fortyInDecreaseTempData");
        for (int i = 0; i < days.size() - 1; i++) {
            Integer today = FortydaysDateAdapter.temperatureOf(days.get(i));
            Integer next = FortydaysDateAdapter.temperatureOf(days.get(i + 1));
            if (today == null || next == null) {
                continue;
            }
            int change = next - today;
            if (change >= CHANGE) {
                increaseDays++;
                rows.add(new FortydaysDateAdapter.Row(FortydaysDateAdapter.displayDate(days.get(i).getDate()),
                        FortydaysDateAdapter.weatherText(days.get(i + 1)), "升温" + change + "°"));
            } else if (-change >= CHANGE) {
                decreaseDays++;
                rows.add(new FortydaysDateAdapter.Row(FortydaysDateAdapter.displayDate(days.get(i).getDate()),
                        FortydaysDateAdapter.weatherText(days.get(i + 1)), "降温" + (-change) + "°"));
            }
        }

        FortydaysDateAdapter.show(binding.lifeTop, binding.recyclerView, rows,
                rows.isEmpty() ? "未来40天没有明显升降温" : "未来40天有" + increaseDays + "次升温，" + decreaseDays + "次降温");
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "fortyInDecreaseTemp"));
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootContainer;
    }
}
