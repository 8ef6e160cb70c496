package com.smart.app.jijia.weather.fortydays.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderRainchartItemBinding;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.RainSnowUtil;

import java.io.Serializable;
import java.util.List;

import analytics.EventTracker;
import weather.WeatherState;

/**
 * Precipitation card of the forty-day page: how many days bring rain and how many snow, and the
 * first of them. "More" opens the list of those dates.
 */
public class RainChartViewHolder extends BaseViewHolder<WeatherState> {

    private final HolderRainchartItemBinding binding;

    public RainChartViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderRainchartItemBinding.bind(itemView);
        binding.weather24Title.setText("40日降水趋势");
        binding.tvIncreaseDesc.setText("降雨");
        binding.tvDecreaseDesc.setText("降雪");
        binding.moreButton.setText("查看详情");
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        super.onBindViewHolder(data, position);
        List<Weather40DayBean> days = data == null ? null : data.getForecastList();
        int rainDays = 0;
        int snowDays = 0;
        String firstDate = null;
        if (days != null) {
            for (Weather40DayBean day : days) {
                boolean rain = RainSnowUtil.isRain(day.getDayWeather()) || RainSnowUtil.isRain(day.getNightWeather());
                boolean snow = RainSnowUtil.isSnow(day.getDayWeather()) || RainSnowUtil.isSnow(day.getNightWeather());
                if (rain) {
                    rainDays++;
                }
                if (snow) {
                    snowDays++;
                }
                if ((rain || snow) && firstDate == null) {
                    firstDate = DateUtil.toDisplayDate(day.getDate());
                }
            }
        }
        binding.tvIncreaseDay.setText(rainDays + "天");
        binding.tvDecreaseDay.setText(snowDays + "天");
        binding.tvSelect.setText(firstDate == null ? "未来40天无雨雪" : "最近降水：" + firstDate);

        boolean hasDays = rainDays + snowDays > 0;
        binding.moreButton.setVisibility(hasDays ? View.VISIBLE : View.GONE);
        binding.moreButton.setOnClickListener(hasDays ? v -> {
            Intent intent = new Intent(getContext(), FortydaysRainSnowDateActivity.class);
            intent.putExtra("fortyRainSnowData", (Serializable) days);
            getContext().startActivity(intent);
            EventTracker.onEvent("model_click", DataMap.create().add("page", "calendar").add("modelName", "40DayRain"));
        } : null);
    }
}
