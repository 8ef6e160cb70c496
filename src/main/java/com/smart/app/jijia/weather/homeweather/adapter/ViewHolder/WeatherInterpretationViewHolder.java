/*
 * Wraps a WeatherInterpretationView, which is the item view itself, as a home-card holder. Each
 * bind passes the whole HomeCardItem to the view and then sets its host fragment to 1.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;

import homecard.HomeCardItem;

public class WeatherInterpretationViewHolder extends BaseViewHolder<HomeCardItem> {
    private final WeatherInterpretationView interpretationView;
    public WeatherInterpretationViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        // The cast requires the inflated item view to be a WeatherInterpretationView; any other
        // view fails here with a ClassCastException.
        interpretationView = (WeatherInterpretationView)itemView;
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position){
        super.onBindViewHolder(item, position);
        interpretationView.bindWeather(item);
        interpretationView.setHostFragment(1);
    }
}
