/*
 * Second step of picking a region. It reads a province name from the launching intent, asks
 * SelectCityViewModel to load that province's cities in the background, and shows them in a
 * three-column grid. When the loaded list arrives with a single city, the screen skips the grid
 * and goes straight to the county screen. Otherwise a tap on a row calls back into
 * openCountyActivity. Both the city name and the province name travel on to SelectCountyActivity
 * as intent extras.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.county.SelectCountyActivity;
import com.smart.app.jijia.weather.databinding.CityActivitySelectCityBinding;

import analytics.EventTracker;

import java.util.List;

import app.region.model.CityInfo;

/**
 * 选择城市列表
 */
public class SelectCityActivity extends BaseActivity {
    private SelectCityViewModel viewModel;
    private CitiesAdapter adapter;
    private String provinceName;

    private CityActivitySelectCityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = CityActivitySelectCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras must be read before initView and loadCities, because both use provinceName. With
        // no intent, provinceName stays null.
        loadIntentExtras();
        initView();

        viewModel = new ViewModelProvider(this).get(SelectCityViewModel.class);
        observeCities();

        viewModel.loadCities(provinceName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "selectCity"));
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.rvCities.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CitiesAdapter();
        binding.rvCities.setAdapter(adapter);

        binding.tvProvince.setText(provinceName);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void observeCities() {
        viewModel.getCities().observe(this, this::onCitiesLoaded);
    }

    private void onCitiesLoaded(List<CityInfo> cityInfos) {
        // A province with exactly one city leaves nothing to choose. For example, a list [X] opens
        // the county screen for X and this screen finishes, so pressing back on the county screen
        // skips it.
        if (cityInfos.size() == 1) {
            String name = cityInfos.get(0).name;
            openCountyActivity(name);
            finish();
            return;
        }
        adapter.setCities(cityInfos);
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        provinceName = intent.getStringExtra("province");
    }

    /**
     * Public because each CityListItemView calls it on click. It forwards the province read from
     * the intent along with the chosen city.
     */
    public void openCountyActivity(String cityName) {
        Intent intent = new Intent(this, SelectCountyActivity.class);
        intent.putExtra("city", cityName);
        intent.putExtra("province", provinceName);
        startActivity(intent);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.adContainer;
    }
}
