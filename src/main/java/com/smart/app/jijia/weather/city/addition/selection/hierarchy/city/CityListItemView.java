/*
 * Row view for one city: it inflates its layout into itself, shows the city name, and on click
 * asks the hosting SelectCityActivity to open the county screen for that city.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.databinding.CityViewCityListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.region.model.CityInfo;

public class CityListItemView extends LinearLayout {
    private CityInfo city;
    private CityViewCityListItemBinding binding;

    public CityListItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.city_view_city_list_item, this);
        binding = CityViewCityListItemBinding.bind(view);
        // The click handler casts the construction context to SelectCityActivity, so this view
        // must be created with that activity as its context.
        setOnClickListener(v -> this.onItemClick(context, v));
    }

    public void setCity(CityInfo city) {
        this.city = city;
        binding.tvName.setText(city.name);
        binding.tvName.setSelected(true);
    }

    private void onItemClick(Context context, View v) {
        ((SelectCityActivity) context).openCountyActivity(city.name);
    }


}
