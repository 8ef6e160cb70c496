package com.smart.app.jijia.weather.weatherwarn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.ActivityWeatherWarningBinding;
import com.smart.app.jijia.weather.databinding.HolderWeatherWarningBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import format.AqiFormatter;

/**
 * The weather warnings in force for one city, each with its type and level, issue time and full
 * text; long texts open on "展开".
 */
public class WeatherWarningActivity extends BaseActivity {

    private static final String EXTRA_REGION = "region";
    /** Lines of a warning text shown before it is opened. */
    private static final int COLLAPSED_LINES = 4;

    private ActivityWeatherWarningBinding binding;

    public static void start(Context context, AddedRegion region) {
        Intent intent = new Intent(context, WeatherWarningActivity.class);
        if (region != null) {
            intent.putExtra(EXTRA_REGION, region);
        }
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
        binding = ActivityWeatherWarningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());

        AddedRegion region = getIntent().getParcelableExtra(EXTRA_REGION);
        List<NowWeather.AlarmList> alarms = alarmsOf(region);
        String name = region == null ? "" : (TextUtils.isEmpty(region.getDisplayName()) ? region.getName() : region.getDisplayName());
        binding.titleView.setText(TextUtils.isEmpty(name) ? "天气预警" : name + " 天气预警");

        if (alarms.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("当前没有生效的天气预警");
            empty.setPadding(48, 48, 48, 48);
            binding.containerLayout.addView(empty);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new WarningAdapter(alarms));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "weatherWarning"));
    }

    private static List<NowWeather.AlarmList> alarmsOf(@Nullable AddedRegion region) {
        if (region == null) {
            return new ArrayList<>();
        }
        NowWeather weather = region.nowWeather;
        if (weather == null && !TextUtils.isEmpty(region.nowWeatherJson)) {
            try {
                weather = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
            } catch (Exception ignored) {
            }
        }
        if (weather == null || weather.getAlarmList() == null) {
            return new ArrayList<>();
        }
        return weather.getAlarmList();
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.contentLayout;
    }

    private static class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.Holder> {
        private final List<NowWeather.AlarmList> alarms;

        WarningAdapter(List<NowWeather.AlarmList> alarms) {
            this.alarms = alarms;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_weather_warning, parent, false);
            return new Holder(HolderWeatherWarningBinding.bind(view));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NowWeather.AlarmList alarm = alarms.get(position);
            HolderWeatherWarningBinding b = holder.binding;
            String type = alarm.getSignalType() == null ? "" : alarm.getSignalType();
            String level = alarm.getSignalLevel() == null ? "" : alarm.getSignalLevel();
            b.warningTitle.setText(type + level + "预警");
            b.warningTime.setText(TextUtils.isEmpty(alarm.getIssueTime()) ? "" : alarm.getIssueTime() + " 发布");
            b.wraningImg.setImageResource(AqiFormatter.getAlarmIcon(alarm));
            b.yujingTitle.setText("预警等级");
            b.wraningYujing.setText(level);
            b.wraningDes.setText(alarm.getIssueContent());
            b.wraningDes.setMaxLines(COLLAPSED_LINES);
            b.expandButton.setText("展开");
            b.expandButton.setOnClickListener(v -> {
                boolean collapsed = b.wraningDes.getMaxLines() == COLLAPSED_LINES;
                b.wraningDes.setMaxLines(collapsed ? Integer.MAX_VALUE : COLLAPSED_LINES);
                b.expandButton.setText(collapsed ? "收起" : "展开");
            });
            b.xiaobaikeTitle.setVisibility(View.GONE);
            b.xiaobaoke.setVisibility(View.GONE);
            b.playWarning.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return alarms.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final HolderWeatherWarningBinding binding;

            Holder(HolderWeatherWarningBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
