/*
 * Row view for one county: it inflates its layout into itself, shows the county name, and on click
 * hands the whole CountyItem to the hosting SelectCountyActivity.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.databinding.CityViewCountyListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.region.model.CountyItem;

public class CountyListItemView extends LinearLayout {

    private CountyItem county;
    private CityViewCountyListItemBinding binding;

    public CountyListItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.city_view_county_list_item, this);
        binding = CityViewCountyListItemBinding.bind(view);
        // The click handler casts the construction context to SelectCountyActivity, so the view
        // must be created with that activity as its context. setCounty must run before any click
        // so that county is set.
        setOnClickListener(v -> this.onItemClick(context, v));
    }

    public void setCounty(CountyItem county) {
        this.county = county;
        binding.tvName.setText(county.name);
        binding.tvName.setSelected(true);
    }

    private void onItemClick(Context context, View v) {
        ((SelectCountyActivity) context).onCountySelected(county);
    }
}
