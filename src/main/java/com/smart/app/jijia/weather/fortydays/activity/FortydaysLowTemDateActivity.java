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
 * The days of the forty-day forecast at 0° or below, picked out of the list the trend card
 * passes under "fortyLowTempData".
 */
public class FortydaysLowTemDateActivity extends BaseActivity {

    /** Up to this temperature a day counts as cold; the trend card uses the same bound. */
    static final int LOW_TEMPERATURE = 0;

    private ActivityLowTempBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = ActivityLowTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleView.setText("低温日期");

        List<FortydaysDateAdapter.Row> rows = FortydaysDateAdapter.temperatureRows(
                FortydaysDateAdapter.readDays(getIntent(), "fortyLowTempData"), Integer.MIN_VALUE, LOW_TEMPERATURE);

        FortydaysDateAdapter.show(binding.lifeTop, binding.recyclerView, rows,
                rows.isEmpty() ? "未来40天没有低温天气" : "未来40天有" + rows.size() + "天低温（" + LOW_TEMPERATURE + "°及以下）");
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "fortyLowTemp"));
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.contentRoot;
    }
}
