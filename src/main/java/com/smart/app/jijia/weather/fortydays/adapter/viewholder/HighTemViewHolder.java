package com.smart.app.jijia.weather.fortydays.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysHighTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.io.Serializable;
import java.util.List;

import analytics.EventTracker;
import weather.WeatherState;

/**
 * Card counting the hot (35° and above) and cold (0° and below) days of the forty-day forecast,
 * each with its first date. A side with days opens the list of those dates.
 */
public class HighTemViewHolder extends BaseViewHolder<WeatherState> {

    private final TextView highTitle;
    private final TextView highDesc;
    private final TextView lowTitle;
    private final TextView lowDesc;
    private final View highPart;
    private final View lowPart;

    public HighTemViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        highTitle = itemView.findViewById(R.id.high_title);
        highDesc = itemView.findViewById(R.id.high_desc);
        lowTitle = itemView.findViewById(R.id.low_title);
        lowDesc = itemView.findViewById(R.id.low_desc);
        // the column holding each icon, title and description
        highPart = (View) itemView.findViewById(R.id.high_icon).getParent().getParent();
        lowPart = (View) itemView.findViewById(R.id.low_icon).getParent().getParent();
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        super.onBindViewHolder(data, position);
        List<Weather40DayBean> days = data == null ? null : data.getForecastList();
        int highCount = 0;
        int lowCount = 0;
        String highDate = null;
        String lowDate = null;
        if (days != null) {
            for (Weather40DayBean day : days) {
                Integer temperature = parse(day.getTemperature());
                if (temperature == null) {
                    continue;
                }
                if (temperature >= 35) {
                    highCount++;
                    if (highDate == null) {
                        highDate = DateUtil.toDisplayDate(day.getDate());
                    }
                }
                if (temperature <= 0) {
                    lowCount++;
                    if (lowDate == null) {
                        lowDate = DateUtil.toDisplayDate(day.getDate());
                    }
                }
            }
        }
        highTitle.setText(highCount + "天高温");
        highDesc.setText(highDate == null ? "未来40天无高温" : highDate + "起");
        lowTitle.setText(lowCount + "天低温");
        lowDesc.setText(lowDate == null ? "未来40天无低温" : lowDate + "起");

        bindOpen(highPart, highCount > 0, days, FortydaysHighTemDateActivity.class, "fortyHighTempData");
        bindOpen(lowPart, lowCount > 0, days, FortydaysLowTemDateActivity.class, "fortyLowTempData");
    }

    private void bindOpen(View part, boolean enabled, List<Weather40DayBean> days, Class<?> page, String extra) {
        part.setAlpha(enabled ? 1f : 0.5f);
        if (!enabled) {
            part.setOnClickListener(null);
            part.setClickable(false);
            return;
        }
        part.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), page);
            intent.putExtra(extra, (Serializable) days);
            getContext().startActivity(intent);
            EventTracker.onEvent("model_click", DataMap.create().add("page", "calendar").add("modelName", "40DayHighLowTem"));
        });
    }

    static Integer parse(String temperature) {
        try {
            return Integer.parseInt(temperature.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
