package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.Weather15DaysItemBinding;
import com.smart.app.jijia.weather.days.fifteen.FIfteenDaysActivty;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import analytics.EventTracker;
import homecard.HomeCardItem;
import icon.WeatherIconMapper;

/**
 * Home card with the fifteen-day forecast as a row of day columns. A day opens the fifteen-day
 * page at that date.
 */
public class Weather15DaysViewHolder extends BaseViewHolder<HomeCardItem> {

    private final DaysAdapter daysAdapter = new DaysAdapter();

    public Weather15DaysViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        TextView title = itemView.findViewById(R.id.fifteen_days_title);
        title.setText("15日天气预报");
        title.getPaint().setFakeBoldText(true);
        RecyclerView list = itemView.findViewById(R.id.fifteen_days_list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(daysAdapter);
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        List<Weather15DayBean> days = item == null ? null : item.getDay15List();
        daysAdapter.setDays(days == null ? new ArrayList<>() : days);
    }

    private void openDay(Weather15DayBean day) {
        EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment").put("modelName", "15DayWeather"));
        AddedRegion region = getItem() == null ? null : getItem().getRegion();
        FIfteenDaysActivty.start(getContext(), region, day.getDate());
    }

    private class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DayHolder> {
        private List<Weather15DayBean> days = new ArrayList<>();

        void setDays(List<Weather15DayBean> days) {
            this.days = days;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(Weather15DaysItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            Weather15DayBean day = days.get(position);
            Weather15DaysItemBinding binding = holder.binding;
            binding.tvWeek.setText(weekText(day.getDate(), position));
            binding.tvDate.setText(DateUtil.toDisplayDate(day.getDate()));
            binding.tvDayWeather.setText(day.getDayWeather());
            binding.tvNightWeather.setText(day.getNightWeather());
            binding.dayWeatherIcon.setImageResource(WeatherIconMapper.getDayIcon(day.getDayWeatherCode()));
            binding.nightWeatherIcon.setImageResource(WeatherIconMapper.getNightIcon(day.getNightWeatherCode()));
            binding.tvMaxTemperature.setText(day.getDayTemperature() + "°");
            binding.tvMinTemperature.setText(day.getNightTemperature() + "°");
            binding.tvWind.setText(day.getWindDirection());
            binding.tvWindPower.setText(day.getWindPower());
            holder.itemView.setOnClickListener(v -> openDay(day));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        class DayHolder extends RecyclerView.ViewHolder {
            final Weather15DaysItemBinding binding;

            DayHolder(Weather15DaysItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /** "今天" and "明天" for today and tomorrow, else the weekday of a "yyyyMMdd" date. */
    static String weekText(String date, int position) {
        String today = DateUtil.formatDate(new Date());
        if (!TextUtils.isEmpty(date) && date.equals(today)) {
            return "今天";
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date));
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DAY_OF_YEAR, 1);
            if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                return "明天";
            }
            String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            return names[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }
}
