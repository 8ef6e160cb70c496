package com.smart.app.jijia.weather.fortydays.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.ActivityLowTempBinding;

import java.util.List;

import analytics.EventTracker;

/**
 * The days of the forty-day forecast reaching 35° or more, picked out of the list the trend
 * card passes under "fortyHighTempData".
 */
public class FortydaysHighTemDateActivity extends BaseActivity {

    /** From this temperature on a day counts as hot; the trend card uses the same bound. */
    static final int HIGH_TEMPERATURE = 35;

    private ActivityLowTempBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = ActivityLowTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleView.setText("高温日期");

        List<FortydaysDateAdapter.Row> rows = FortydaysDateAdapter.temperatureRows(
                FortydaysDateAdapter.readDays(getIntent(), "fortyHighTempData"), HIGH_TEMPERATURE, Integer.MAX_VALUE);

        FortydaysDateAdapter.show(binding.lifeTop, binding.recyclerView, rows,
                rows.isEmpty() ? "未来40天没有高温天气" : "未来40天有" + rows.size() + "天高温（" + HIGH_TEMPERATURE + "°及以上）");
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "fortyHighTemp"));
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.contentRoot;
    }
}
