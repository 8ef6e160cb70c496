/*
 * Binds a placeholder layout for a home-list slot; it holds the binding and adds no behaviour
 * beyond the base holder.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderPlaceHolderBinding;

import homecard.HomeCardItem;

/**
 * 主页空的holder
 */

public class WeatherPlaceHolderHolder extends BaseViewHolder<HomeCardItem> {
    HolderPlaceHolderBinding binding;

    public WeatherPlaceHolderHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderPlaceHolderBinding.bind(itemView);
    }

}
