/*
 * Binds a WeatherState into a FestivalSolarTermView by passing its getDayItems list to the view's
 * setFestivalSolarTerms.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

import calendar.SolarTermItemModel;

import java.util.List;

import weather.WeatherState;

public class FestivalSolarTermViewHolder extends BaseViewHolder<WeatherState> {
    private final FestivalSolarTermView termView;

    public FestivalSolarTermViewHolder(Context context, @NonNull View itemView, int mTextColor) {
        super(context, itemView, mTextColor);
        // The cast requires itemView to be a FestivalSolarTermView; any other view throws
        // ClassCastException while the holder is being constructed.
        termView = (FestivalSolarTermView) itemView;
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        // The base class binds first, then the day items go to the view.
        super.onBindViewHolder(data, position);
        List<SolarTermItemModel> festivalSolarTerms = data.getDayItems();
        termView.setFestivalSolarTerms(festivalSolarTerms);
    }
}
