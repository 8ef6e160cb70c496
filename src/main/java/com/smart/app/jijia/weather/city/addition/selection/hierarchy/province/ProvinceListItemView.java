/*
 * Shows one province row and, when tapped, opens the city picker for that province. setProvince
 * fills the label and stores the ProvinceInfo that the click handler later reads, so a row must be
 * bound before it can be clicked. The first tap on any row also sends an analytics event once,
 * guarded by a stored preference flag.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.province;

import app.auth.AppPrefs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.city.SelectCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewProvinceListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import app.region.model.ProvinceInfo;

public class ProvinceListItemView extends LinearLayout {
    /**
     * Set by setProvince; only its name is passed on to the next screen.
     */
    private ProvinceInfo province;
    private CityViewProvinceListItemBinding binding;

    public ProvinceListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.city_view_province_list_item, this);
        this.binding = CityViewProvinceListItemBinding.bind(view);

        setOnClickListener(v -> openCitySelection(context, v));
    }

    private void openCitySelection(Context context, View v) {
        // Report the first manual city addition only once
        boolean firstStatistic = AppPrefs.getBoolean2("first_statistic_add_city", Boolean.FALSE);
        // An unset flag reads as false, so the event is sent on the first tap; once the flag is
        // stored as true, later taps skip the event and go straight to the city picker.
        if (!firstStatistic) {
            EventTracker.onEvent("first_add_city", DataMap.create().put("situation", "manual "));
            AppPrefs.putBooleanAsync("first_statistic_add_city", true);
        }

        Intent intent = new Intent(context, SelectCityActivity.class);
        // SelectCityActivity receives only the province name, under the "province" key.
        intent.putExtra("province", province.name);
        context.startActivity(intent);
    }

    public void setProvince(ProvinceInfo province) {
        this.province = province;
        binding.tvProvince.setText(province.name);
    }
}
