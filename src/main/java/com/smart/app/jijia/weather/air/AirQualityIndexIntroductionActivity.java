/*
 * Shows a static list of AQI levels. onCreate binds the layout and calls initView, which attaches
 * a linear RecyclerView and a fresh adapter. It then calls loadIntroductions, which builds one
 * AqiIntroduction per index from four parallel resource arrays and hands the list to that adapter.
 */
package com.smart.app.jijia.weather.air;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.AirActivityAqiIntrodcutionBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import aqi.AqiIntroduction;
import app.auth.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AirQualityIndexIntroductionActivity extends BaseActivity {
    private AirActivityAqiIntrodcutionBinding binding;
    private AirQualityIndexIntroductionsAdapter adapter;

    private void initView() {
        binding.introductionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AirQualityIndexIntroductionsAdapter();
        binding.introductionList.setAdapter(adapter);
        AppConfig.applyTextStyle(binding.titleView);
        AppConfig.applyTextStyle(binding.subtitleView);
    }

    private void loadIntroductions() {
        final Resources resources = getResources();
        final int[] colors = resources.getIntArray(R.array.aqi_introduction_colors);
        final String[] rangeValues = resources.getStringArray(R.array.aqi_introduction_ranges);
        final String[] readableLevels = resources.getStringArray(R.array.aqi_introduction_readable_levels);
        final String[] details = resources.getStringArray(R.array.aqi_introduction_details);
        List<AqiIntroduction> introductions = new ArrayList<>();
        // The colors array sets the count; the range, level and detail arrays must be at least
        // that long and share the same index order, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < colors.length; i++) {
            introductions.add(new AqiIntroduction(colors[i], rangeValues[i], readableLevels[i], details[i]));
        }
        adapter.setIntroductions(introductions);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = DataBindingUtil.setContentView(this, R.layout.air_activity_aqi_introdcution);
        binding.setActivity(this);
        // initView must run before loadIntroductions because the adapter field is created there;
        // in the reverse order, setIntroductions would be called on null.
        initView();
        loadIntroductions();
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        // The splash ad is attached to the root layout of this screen.
        return binding.rootLayout;
    }
}
