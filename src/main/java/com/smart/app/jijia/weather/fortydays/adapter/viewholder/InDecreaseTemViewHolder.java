package com.smart.app.jijia.weather.fortydays.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.io.Serializable;
import java.util.List;

import analytics.EventTracker;
import weather.WeatherState;

/**
 * Card counting the days of the forty-day forecast after which the temperature rises or falls by
 * 3° or more, each with its first date. A tap opens the list of those dates.
 */
public class InDecreaseTemViewHolder extends BaseViewHolder<WeatherState> {

    private final TextView increaseTitle;
    private final TextView increaseDesc;
    private final TextView decreaseTitle;
    private final TextView decreaseDesc;

    public InDecreaseTemViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        increaseTitle = itemView.findViewById(R.id.increase_title);
        increaseDesc = itemView.findViewById(R.id.increase_desc);
        decreaseTitle = itemView.findViewById(R.id.decrease_title);
        decreaseDesc = itemView.findViewById(R.id.decrease_desc);
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        super.onBindViewHolder(data, position);
        List<Weather40DayBean> days = data == null ? null : data.getForecastList();
        int increaseCount = 0;
        int decreaseCount = 0;
        String increaseDate = null;
        String decreaseDate = null;
        if (days != null) {
            for (int i = 0; i < days.size() - 1; i++) {
                Integer today = HighTemViewHolder.parse(days.get(i).getTemperature());
                Integer next = HighTemViewHolder.parse(days.get(i + 1).getTemperature());
                if (today == null || next == null) {
                    continue;
                }
                if (next - today >= 3) {
                    increaseCount++;
                    if (increaseDate == null) {
                        increaseDate = DateUtil.toDisplayDate(days.get(i).getDate());
                    }
                } else if (today - next >= 3) {
                    decreaseCount++;
                    if (decreaseDate == null) {
                        decreaseDate = DateUtil.toDisplayDate(days.get(i).getDate());
                    }
                }
            }
        }
        increaseTitle.setText(increaseCount + "天升温");
        increaseDesc.setText(increaseDate == null ? "未来40天无明显升温" : increaseDate + "起");
        decreaseTitle.setText(decreaseCount + "天降温");
        decreaseDesc.setText(decreaseDate == null ? "未来40天无明显降温" : decreaseDate + "起");

        boolean enabled = increaseCount + decreaseCount > 0;
        itemView.setAlpha(enabled ? 1f : 0.5f);
        if (enabled) {
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), FortydaysInDecreaseTemDateActivity.class);
                intent.putExtra("fortyInDecreaseTempData", (Serializable) days);
                getContext().startActivity(intent);
                EventTracker.onEvent("model_click", DataMap.create().add("page", "calendar").add("modelName", "40DayInDecreaseTem"));
            });
        } else {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }
    }
}
