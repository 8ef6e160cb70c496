/*
 * Third step of picking a region. It reads province and city names from the intent, loads that
 * city's counties through SelectCountyViewModel, shows them in a two-column grid, and also loads
 * whether regions have been added before. Tapping a county stores it in selectedCounty and loads
 * its townships. onTownshipsLoaded then either saves the county as an AddedRegion or moves on to
 * the township screen. A successful save leads to ActivityNavigator, passing along the added
 * state, and a failed save shows a toast. A city with a single county skips the grid and opens the
 * township screen at once.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipViewModel;
import com.smart.app.jijia.weather.databinding.CityActivitySelectCountyBinding;
import com.smart.app.jijia.weather.utils.ToastUtil;

import analytics.EventTracker;

import java.util.List;
import java.util.Objects;

import app.region.model.CountyItem;

import saver.ActivityNavigator;

import township.Township;

public class SelectCountyActivity extends BaseActivity {
    private SelectCountyViewModel viewModel;
    private CountiesAdapter adapter;
    private String cityName;
    private CityActivitySelectCountyBinding binding;
    private String provinceName;
    /**
     * Created directly instead of through ViewModelProvider, so it belongs to this activity
     * instance only.
     */
    private SelectTownshipViewModel townshipViewModel;

    /**
     * Set by onCountySelected before townships are requested. onTownshipsLoaded reads it, so it
     * must be set by the time that callback fires.
     */
    CountyItem selectedCounty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = CityActivitySelectCountyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();
        initView();

        viewModel = new ViewModelProvider(this).get(SelectCountyViewModel.class);
        observeViewModel();
        viewModel.loadCounties(provinceName, cityName);
        // Runs alongside the county load. onSaveResult only reads its latest value.
        viewModel.checkAdded();

        townshipViewModel = new SelectTownshipViewModel();
        townshipViewModel.getTownships().observe(this, this::onTownshipsLoaded);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "selectArea"));
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.rvCounties.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CountiesAdapter();
        binding.rvCounties.setAdapter(adapter);

        binding.tvProvince.setText(provinceName);
        binding.tvCity.setText(cityName);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void observeViewModel() {
        viewModel.getCounties().observe(this, this::onCountiesLoaded);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
    }

    /**
     * Decides between saving the county as the final region and letting the user pick a township.
     * No townships, or a single township with the county's own name, saves at once. Otherwise the
     * township screen opens, unless the county and city names match. For example, county A under
     * city A is saved, while county B under city A opens the township picker.
     */
    private void onTownshipsLoaded(List<Township> townships) {
        if (townships == null || townships.isEmpty() ) {
            AddedRegion region = new AddedRegion();
            region.countyCode = selectedCounty.code;
            region.county = selectedCounty.name;
            region.city = cityName;
            region.province = provinceName;
            region.regionName = region.county;

            viewModel.saveRegion(region);
            return;
        }

        // 只有一个镇并且重名
        if (townships.size() == 1 && townships.get(0).name.equals(selectedCounty.name)) {
            AddedRegion region = new AddedRegion();
            region.countyCode = selectedCounty.code;
            region.county = selectedCounty.name;
            region.city = cityName;
            region.province = provinceName;
            region.regionName = region.county;

            viewModel.saveRegion(region);
            return;
        }

        AddedRegion region = new AddedRegion();
        region.countyCode = selectedCounty.code;
        region.county = selectedCounty.name;
        region.city = cityName;
        region.province = provinceName;
        region.regionName = region.county;

        // 选择镇
        if (!Objects.equals(region.county, region.city)) {
            openTownshipActivity(region);
        } else {
            viewModel.saveRegion(region);
        }
    }

    private void onCountiesLoaded(List<CountyItem> countyItems) {
        // A city with exactly one county skips both the grid and the township lookup. The township
        // screen opens for that county and this screen finishes.
        if (countyItems.size() == 1) {
            CountyItem county = countyItems.get(0);
            AddedRegion region = new AddedRegion();
            region.countyCode = county.code;
            region.county = county.name;
            region.city = cityName;
            region.province = provinceName;
            region.regionName = region.county;

            openTownshipActivity(region);

            finish();
            return;
        }
        adapter.setCounties(countyItems);
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        provinceName = intent.getStringExtra("province");
        cityName = intent.getStringExtra("city");
    }


    private void onSaveResult(Boolean success) {
        if (success) {
            // Boolean.TRUE.equals treats an added state that has not loaded yet (null) as false.
            boolean isAdded = Boolean.TRUE.equals(viewModel.getAddedState().getValue());
            ActivityNavigator.navigate(this, isAdded);
        } else {
            ToastUtil.show(this, "保存失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Public because each CountyListItemView calls it on click.
     */
    public void onCountySelected(CountyItem county) {
        this.selectedCounty = county;
        townshipViewModel.loadTownships(county.code);
    }

    /**
     * Passes the county name and code, plus the province and city names this screen was opened
     * with.
     */
    private void openTownshipActivity(AddedRegion region) {
        Intent intent = new Intent(this, SelectTownshipActivity.class);
        intent.putExtra("county", region.county);
        intent.putExtra("province", provinceName);
        intent.putExtra("city", cityName);
        intent.putExtra("countyCode", region.countyCode);
        startActivity(intent);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.adContainer;
    }
}
