/*
 * Supplies air-quality grid cells to a RecyclerView: every cell inflates the same layout and is
 * wrapped in an AirQualityIndexItemHolder together with its view type. Items of type
 * AirQualityView.AirQualityInfo report view type 1, and every other item takes its type from the
 * base adapter. Binds that carry payloads go to the holder's partial-update path, and binds
 * without payloads fall back to a full bind.
 */
package com.smart.app.jijia.weather.air;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.air.view.AirQualityIndexItemHolder;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

public class AirGridAdapter extends BaseMultiItemAdapter {
    public AirGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * RecyclerView passes an empty payload list when a full rebind is needed, so that case goes to
     * the two-argument overload; otherwise only the payload changes are applied to the item at
     * this position.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindWithPayloads(items.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem;
        viewItem = inflater.inflate(R.layout.holder_weather_air_quality, parent, false);
        return new AirQualityIndexItemHolder(context, viewItem, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        final List<Object> items = getData();
        final Object item = items.get(position);
        // An AirQualityInfo item maps to type 1, and any other item falls through to the base
        // adapter's own type.
        if (item instanceof AirQualityView.AirQualityInfo) {
            return 1;
        }
        return super.getItemViewType(position);
    }
}
