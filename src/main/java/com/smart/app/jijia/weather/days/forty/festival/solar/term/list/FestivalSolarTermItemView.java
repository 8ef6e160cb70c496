/*
 * A list row that shows one holiday or solar-term entry through data binding. When tapped, it logs
 * a click event and opens the matching detail screen. The adapter creates the row, then calls
 * setFestivalSolarTerm to bind a model and may call setBackgroudTint. The click listener set at
 * construction reads that stored model, so a tap before any model is bound does nothing.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import analytics.EventTracker;

import calendar.SolarTermItemModel;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermListItemBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * 节假日、节气列表item UI
 */
public class FestivalSolarTermItemView extends GridLayout {
    public FestivalSolarTermItemView(Context context) {
        super(context);
        initView(context);
    }

    private FortyViewFestivalSolarTermListItemBinding binding;

    /**
     * Model last bound by setFestivalSolarTerm; it is read on click to choose and fill the detail
     * screen.
     */
    private SolarTermItemModel festivalSolarTerm;

    private void openDetailPage() {
        if (festivalSolarTerm == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The click event is logged before the type checks, so it is recorded even when the model
        // is neither a festival nor a solar term and no screen opens.
        DataMap dataMap = DataMap.create().put("page", "calendar").put("modelName", "festivalFragment");
        EventTracker.onEvent("model_click", dataMap);
        if (festivalSolarTerm.isFestival()) {
            openFestivalDetail(context);
        }
        // This is checked separately rather than with else, so a model that reports both kinds
        // starts both detail screens.
        if (festivalSolarTerm.isSolarTerm()) {
            openSolarTermDetail(context);
        }
    }

    private void initView(Context context) {
        // Inflates with this view attached as the parent, then hands this view to the layout as
        // itemView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.forty_view_festival_solar_term_list_item, this, true);
        binding.setItemView(this);
        this.setOnClickListener(view -> onItemClicked(view));
    }

    private void openFestivalDetail(Context context) {
        Intent intent = new Intent(context, FestivalDetailActivity.class);
        intent.putExtra("festivalName", festivalSolarTerm.name);
        context.startActivity(intent);
    }

    private void openSolarTermDetail(Context context) {
        Intent intent = new Intent(context, SolarTermDetailActivity.class);
        intent.putExtra("solarTermName", festivalSolarTerm.name);
        // The date is passed along so the detail screen can put it in place of the approximate
        // date it looks up by name.
        intent.putExtra("solarTermDate", festivalSolarTerm.getDate());
        context.startActivity(intent);
    }

    public void setBackgroudTint(ColorStateList tint) {
        binding.titleLayout.setBackgroundTintList(tint);
        binding.desLayout.setBackgroundTintList(tint);
    }

    public void setFestivalSolarTerm(SolarTermItemModel festivalSolarTerm) {
        this.festivalSolarTerm = festivalSolarTerm;
        binding.setViewModel(festivalSolarTerm);
    }

    private void onItemClicked(View view) {
        openDetailPage();
    }
}
