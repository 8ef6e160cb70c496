/*
 * A popular-city cell that shows a city name and, when tapped, passes that name to the
 * AddCityActivity it was created in.
 */
package com.smart.app.jijia.weather.city.addition.selection.popularity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewPopularCityListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

public class PopularCiyListItemView extends LinearLayout {
    private String cityName;
    private CityViewPopularCityListItemBinding binding;

    public PopularCiyListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.city_view_popular_city_list_item, this);
        this.binding = CityViewPopularCityListItemBinding.bind(view);

        setOnClickListener(v -> onItemClicked(context, v));
    }

    /**
     * The constructor's context is cast here, so this cell works only inside AddCityActivity;
     * before setCity runs, the name passed on is null.
     */
    private void onItemClicked(Context context, View v) {
        ((AddCityActivity) context).onPopularCitySelected(cityName);
    }

    public void setCity(String cityName) {
        this.cityName = cityName;
        binding.tvCity.setText(cityName);
    }
}
