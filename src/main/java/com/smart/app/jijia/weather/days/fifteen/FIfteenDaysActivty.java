package com.smart.app.jijia.weather.days.fifteen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.city.addition.search.SearchCityResultListItemDecoration;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import icon.WeatherIconMapper;

/**
 * Fifteen-day forecast of one city, one row a day, opened at a chosen date (a "yyyyMMdd" text),
 * which is marked and scrolled to. Uses the forecast the city already holds, and loads it when
 * there is none.
 */
public class FIfteenDaysActivty extends BaseActivity {

    private static final String EXTRA_REGION = "region";
    private static final String EXTRA_DATE = "date";

    private AddedRegion region;
    private String selectedDate;
    private RecyclerView list;
    private TextView emptyView;
    private ViewGroup rootView;
    private final DaysAdapter adapter = new DaysAdapter();

    public static void start(Context context, AddedRegion region, String date) {
        Intent intent = new Intent(context, FIfteenDaysActivty.class);
        if (region != null) {
            intent.putExtra(EXTRA_REGION, region);
        }
        intent.putExtra(EXTRA_DATE, date);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        setContentView(R.layout.fifteen_activity_fifteen_days);
        rootView = findViewById(R.id.fifteen_days_root);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_empty);
        list = findViewById(R.id.rv_days);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SearchCityResultListItemDecoration(this, RecyclerView.VERTICAL));
        list.setAdapter(adapter);

        region = getIntent().getParcelableExtra(EXTRA_REGION);
        selectedDate = getIntent().getStringExtra(EXTRA_DATE);
        TextView title = findViewById(R.id.tv_title);
        title.setText(region == null ? "15日天气" : nameOf(region) + " 15日天气");

        List<Weather15DayBean> days = cachedDays(region);
        if (!days.isEmpty() || region == null) {
            showDays(days);
        } else {
            RegionAndWeatherModel.getInstance().load15DayWeather(region, new MainThreadTask<ApiResponse<List<Weather15DayBean>>>() {
                @Override
                public void call(@Nullable ApiResponse<List<Weather15DayBean>> result) {
                    if (isFinishing()) {
                        return;
                    }
                    showDays(result == null || result.data == null ? new ArrayList<>() : result.data);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "weather15Days"));
    }

    private static String nameOf(AddedRegion region) {
        String name = region.getDisplayName();
        return TextUtils.isEmpty(name) ? region.getName() : name;
    }

    private static List<Weather15DayBean> cachedDays(@Nullable AddedRegion region) {
        if (region == null) {
            return new ArrayList<>();
        }
        if (region.weather15DayList != null && !region.weather15DayList.isEmpty()) {
            return region.weather15DayList;
        }
        if (!TextUtils.isEmpty(region.weather15DayJson)) {
            try {
                List<Weather15DayBean> days = new GsonBuilder().create().fromJson(region.weather15DayJson,
                        new TypeToken<List<Weather15DayBean>>() {
                        }.getType());
                if (days != null) {
                    return days;
                }
            } catch (Exception ignored) {
            }
        }
        return new ArrayList<>();
    }

    private void showDays(List<Weather15DayBean> days) {
        emptyView.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(days.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setDays(days);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate() != null && days.get(i).getDate().equals(selectedDate)) {
                list.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return rootView;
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fifteen_days_list_item, parent, false);
            return new DayHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            Weather15DayBean day = days.get(position);
            holder.date.setText(DateUtil.toDisplayDate(day.getDate()));
            String dayWeather = day.getDayWeather() == null ? "" : day.getDayWeather();
            String nightWeather = day.getNightWeather() == null ? "" : day.getNightWeather();
            holder.weather.setText(nightWeather.isEmpty() || nightWeather.equals(dayWeather) ? dayWeather : dayWeather + "转" + nightWeather);
            holder.icon.setImageResource(WeatherIconMapper.getDayIcon(day.getDayWeatherCode()));
            holder.temperature.setText(day.getNightTemperature() + "~" + day.getDayTemperature() + "°");
            String wind = (day.getWindDirection() == null ? "" : day.getWindDirection()) + (day.getWindPower() == null ? "" : day.getWindPower());
            holder.wind.setText(wind);
            boolean selected = day.getDate() != null && day.getDate().equals(selectedDate);
            holder.itemView.setBackgroundColor(selected ? 0x1A1BA4FF : 0x00000000);
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        class DayHolder extends RecyclerView.ViewHolder {
            final TextView date;
            final ImageView icon;
            final TextView weather;
            final TextView temperature;
            final TextView wind;

            DayHolder(@NonNull View itemView) {
                super(itemView);
                date = itemView.findViewById(R.id.tv_date);
                icon = itemView.findViewById(R.id.iv_icon);
                weather = itemView.findViewById(R.id.tv_weather);
                temperature = itemView.findViewById(R.id.tv_temperature);
                wind = itemView.findViewById(R.id.tv_wind);
            }
        }
    }
}
