/*
 * Card view that lists solar-term items in a vertical RecyclerView and opens
 * FestivalSolarTermActivity when openDetail is called. initView inflates the layout, passes the
 * view in as the binding's handler, creates the adapter and layout manager, and passes titleView
 * to AppConfig.applyTextStyle. setFestivalSolarTerms later feeds data to that same adapter.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import app.auth.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermsAdapter;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import analytics.EventTracker;
import calendar.SolarTermItemModel;

public class FestivalSolarTermView extends RelativeLayout {

    private FortyViewFestivalSolarTermBinding binding;
    private FestivalSolarTermsAdapter adapter;

    public FestivalSolarTermView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_festival_solar_term, this, true);
        binding.setHandler(this);
        adapter = new FestivalSolarTermsAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        AppConfig.applyTextStyle(binding.titleView);
    }

    /**
     * Records a model_click event with page calendar and modelName festivalFragment before
     * starting the activity; without a context, neither happens.
     */
    public void openDetail() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // 点击查看更多打点
        EventTracker.onEvent("model_click", DataMap.create().put("page", "calendar")
                .put("modelName", "festivalFragment"));
        Intent intent = new Intent(context, FestivalSolarTermActivity.class);
        context.startActivity(intent);
    }

    /**
     * Forwards the list unchanged to the adapter's updateTerms; no filtering happens here.
     */
    public void setFestivalSolarTerms(List<SolarTermItemModel> solarTerms) {
        adapter.updateTerms(solarTerms);
    }


}
