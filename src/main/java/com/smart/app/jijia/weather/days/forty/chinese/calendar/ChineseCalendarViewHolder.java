/*
 * Adds nothing to BaseViewHolder<WeatherState>: the constructor only forwards the context, item
 * view and text color, so binding is left to the base class.
 */
package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

import weather.WeatherState;

public class ChineseCalendarViewHolder extends BaseViewHolder<WeatherState> {
    public ChineseCalendarViewHolder(Context context, @NonNull View itemView, int mTextColor) {
        super(context, itemView, mTextColor);
    }
}
