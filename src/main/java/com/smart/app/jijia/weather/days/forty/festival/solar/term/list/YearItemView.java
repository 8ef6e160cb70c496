/*
 * A list row for a year header: it inflates its layout with data binding at construction and, on
 * setSolarTerm, passes only the model's year to the layout, ignoring the rest of the model.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import calendar.SolarTermItemModel;

import com.smart.app.jijia.weather.databinding.FortyViewYearListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * 年（item）
 */
public class YearItemView extends GridLayout {

    public YearItemView(Context context) {
        super(context);
        initView(context);
    }

    private FortyViewYearListItemBinding binding;

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.forty_view_year_list_item, this, true);
    }

    public void setSolarTerm(SolarTermItemModel item) {
        binding.setYear(item.getYear());
    }
}
