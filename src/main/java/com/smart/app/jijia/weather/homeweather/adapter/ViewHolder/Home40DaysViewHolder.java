/*
 * Summarises a 40-day forecast list on a home card as two short texts. One counts the days that
 * warm or cool by at least three degrees compared with the following day, and the other counts the
 * days with rain or snow. The constructor binds the layout, bolds the title and the "more" label,
 * and gives the "more" label and both summary blocks the same click action. onBindViewHolder
 * recounts everything from the card item's weather data each time the holder is bound.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import app.auth.AppConfig;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import analytics.EventTracker;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.HolderHome40daysBinding;
import com.smart.app.jijia.weather.utils.RainSnowUtil;
import homecard.HomeCardItem;

import java.util.List;

public class Home40DaysViewHolder extends BaseViewHolder<HomeCardItem> {
    final HolderHome40daysBinding binding;
    private final Context mContext;

    public Home40DaysViewHolder(Context context, @NonNull View itemView, int position) {
        super(context, itemView, position);
        mContext = context;
        binding = HolderHome40daysBinding.bind(itemView);
        AppConfig.applyTextStyle(binding.tvTitle);
        binding.tvTitle.getPaint().setFakeBoldText(true);
        binding.tvMore.getPaint().setFakeBoldText(true);
        // All three listeners do the same thing. They act only when the context is MainActivity:
        // they log a model_click event for the 40-day module and ask the activity to switch to
        // weather fragment "3". With any other context a tap does nothing.
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventTracker.onEvent("model_click",
                            DataMap.create().put("page", "homeFragment")
                                    .put("modelName", "40DayWeather"));
                    ((MainActivity) context).updateWeatherFragmentB("3");
                }
            }
        });

        binding.layoutTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventTracker.onEvent("model_click",
                            DataMap.create().put("page", "homeFragment")
                                    .put("modelName", "40DayWeather"));
                    ((MainActivity) context).updateWeatherFragmentB("3");
                }
            }
        });

        binding.layoutPrecipitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    EventTracker.onEvent("model_click",
                            DataMap.create().put("page", "homeFragment")
                                    .put("modelName", "40DayWeather"));
                    ((MainActivity) context).updateWeatherFragmentB("3");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);

        // The list is read without a null check, so the card item must carry weather data with a
        // non-null 40-day list.
        List<Weather40DayBean> list = item.getWeatherData().weather40DayList;
        int jiangwencount = 0;
        int shengwencount = 0;
        int yucount = 0;
        int xuecount = 0;
        // With an empty list nothing is written, so both texts keep whatever the layout or an
        // earlier bind left in them.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Weather40DayBean weather40DayBean = list.get(i);
                // Holds the next day, or null on the last day, so comparisons run over each
                // adjacent pair: n days give n-1 comparisons.
                Weather40DayBean weather40DayBean1 = null;
                if (i < list.size() - 1) {
                    weather40DayBean1 = list.get(i + 1);
                }
                // A day counts once toward rain if either its day or its night description is rain
                // according to RainSnowUtil. The same day can also count toward snow.
                if (RainSnowUtil.isRain(weather40DayBean.getDayWeather()) || RainSnowUtil.isRain(weather40DayBean.getNightWeather())) {
                    yucount += 1;
                }

                if (RainSnowUtil.isSnow(weather40DayBean.getDayWeather()) || RainSnowUtil.isSnow(weather40DayBean.getNightWeather())) {
                    xuecount += 1;
                }
                if (weather40DayBean1 != null) {
                    // Temperatures are parsed as integers, so a non-numeric value throws
                    // NumberFormatException. Example: 10, 14, 11 gives 14-10=4 (one rise) and
                    // 14-11=3 (one fall), shown as one cooling day and one warming day on two
                    // lines. A change of 2 counts as neither.
                    if (Integer.parseInt(weather40DayBean1.getTemperature()) - Integer.parseInt(weather40DayBean.getTemperature()) >= 3) {
                        shengwencount += 1;
                    }
                    if (Integer.parseInt(weather40DayBean.getTemperature()) - Integer.parseInt(weather40DayBean1.getTemperature()) >= 3) {
                        jiangwencount += 1;
                    }
                }
            }
            // Cooling is listed before warming when both occur; when neither occurs, a
            // steady-temperature label is shown.
            if (jiangwencount != 0 && shengwencount != 0) {
                binding.tvTemperatureTrend.setText(jiangwencount + "天降温\n" + shengwencount + "天升温");
            } else if (shengwencount != 0) {
                binding.tvTemperatureTrend.setText(shengwencount + "天升温");
            } else if (jiangwencount != 0) {
                binding.tvTemperatureTrend.setText(jiangwencount + "天降温");
            } else {
                binding.tvTemperatureTrend.setText("气温平稳");
            }

            // The four exclusive cases cover every combination of rain and snow counts, so exactly
            // one precipitation text is set.
            if (yucount == 0 && xuecount == 0) {
                binding.tvPrecipitation.setText("无雨雪");
            } else if (yucount != 0 && xuecount == 0) {
                binding.tvPrecipitation.setText(yucount + "天有雨");
            } else if (yucount != 0 && xuecount != 0) {
                binding.tvPrecipitation.setText(yucount + "天有雨" + "\n" + xuecount + "天有雪");
            } else if (yucount == 0 && xuecount != 0) {
                binding.tvPrecipitation.setText(xuecount + "天有雪");
            }
        }

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
