/*
 * Last step of the province, city, county and township picker: it shows the chosen county's
 * townships and saves the picked place as an AddedRegion. onCreate reads the names and the county
 * code from the intent, then starts the township load and a separate clear of stored regions
 * through SelectTownshipViewModel. When the township list arrives, it is shown with the county
 * prepended, or, if it is empty, the county is saved directly. A save result either navigates on,
 * passing whether the clear reported true, or shows a toast.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.CityActivitySelectTownshipBinding;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import java.util.List;
import java.util.Objects;

import saver.ActivityNavigator;

import township.Township;

public class SelectTownshipActivity extends BaseActivity {
    private String province;
    private String city;
    private String county;
    private String countyCode;
    private TownshipsAdapter adapter;
    private SelectTownshipViewModel viewModel;
    private CityActivitySelectTownshipBinding binding;

    private void observeData() {
        viewModel.getTownships().observe(this, this::onTownshipsLoaded);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
    }

    private void initView() {
        binding.tvProvince.setText(province);
        binding.tvCity.setText(city);
        binding.tvCounty.setText(county);

        binding.rvTownships.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TownshipsAdapter();
        binding.rvTownships.setAdapter(adapter);
    }

    /**
     * Example: if the county code was missing, the view model posts an empty list, this branch
     * builds a region with an empty countyCode, validation fails, and the false save result leads
     * to the toast.
     */
    private void onTownshipsLoaded(List<Township> townships) {
        if (townships.isEmpty()) {
            // No townships: save the county itself
            AddedRegion region = new AddedRegion();
            region.countyCode = countyCode;
            region.county = county;
            region.city = city;
            region.province = province;
            region.displayName = region.county;
            viewModel.saveRegion(region);

            return;
        }

        // The county itself is offered as the first entry
        final Township township = new Township();
        township.setName(county);
        townships.add(0, township);

        adapter.setTownships(townships);
    }

    private void onSaveResult(Boolean saved) {
        if (saved) {
            // The clear runs as its own background task, so its value may still be null here; null
            // and false both give false.
            boolean isOne = Boolean.TRUE.equals(viewModel.getClearResult().getValue());
            ActivityNavigator.navigate(this, isOne);
        } else {
            ToastUtil.show(this, "保存失败", Toast.LENGTH_SHORT);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        county = intent.getStringExtra("county");
        countyCode = intent.getStringExtra("countyCode");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTransparentStatusBar();
        this.setLightStatusIcons(false);

        binding = DataBindingUtil.setContentView(this, R.layout.city_activity_select_township);
        binding.setActivity(this);

        readIntentExtras();
        initView();

        viewModel = new SelectTownshipViewModel();
        observeData();

        // Both background jobs are queued only after the extras are read and the observers
        // attached, since loadTownships needs countyCode.
        viewModel.loadTownships(countyCode);
        viewModel.clearRegions();
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventTracker.onEvent("page_exp", DataMap.create().put("page", "selectTown"));
    }

    public void onTownshipSelected(Township selectedTownship) {
        AddedRegion region = new AddedRegion();
        region.countyCode = countyCode;
        region.county = county;
        region.city = city;
        region.province = province;

        // Example: county "A" with township "B" gives display name "AB" plus the town fields;
        // tapping the prepended county entry gives "A" and leaves town and townCode unset.
        if (Objects.equals(region.county, selectedTownship.name)) {
            region.displayName = county;
        } else {
            region.displayName = county + selectedTownship.name;
            region.town = selectedTownship.name;
            region.townCode = selectedTownship.code;
        }

        viewModel.saveRegion(region);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootLayout;
    }
}
