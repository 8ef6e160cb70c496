package com.smart.app.jijia.weather.fortydays.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the forty-day date pages: the date with its weekday, the weather and a value column
 * (the temperature, or the change of temperature).
 */
class FortydaysDateAdapter extends RecyclerView.Adapter<FortydaysDateAdapter.ViewHolder> {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** One row. */
    static class Row {
        final String date;
        final String weather;
        final String value;

        Row(String date, String weather, String value) {
            this.date = date;
            this.weather = weather;
            this.value = value;
        }
    }

    private final List<Row> rows = new ArrayList<>();

    void setRows(List<Row> newRows) {
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    /** Shows the summary above the list and the rows in it. */
    static void show(ViewGroup top, RecyclerView list, List<Row> rows, String summaryText) {
        TextView summary = new TextView(top.getContext());
        summary.setTextSize(15);
        summary.setText(summaryText);
        top.addView(summary);

        FortydaysDateAdapter adapter = new FortydaysDateAdapter();
        list.setLayoutManager(new LinearLayoutManager(top.getContext()));
        list.setAdapter(adapter);
        adapter.setRows(rows);
    }

    /** A row for each day whose temperature lies between min and max (both included). */
    static List<Row> temperatureRows(List<Weather40DayBean> days, int min, int max) {
        List<Row> rows = new ArrayList<>();
        for (Weather40DayBean day : days) {
            Integer temperature = temperatureOf(day);
            if (temperature != null && temperature >= min && temperature <= max) {
                rows.add(new Row(displayDate(day.getDate()), weatherText(day), temperature + "°"));
            }
        }
        return rows;
    }

    /**
     * The forecast days handed to a date page under this extra; empty when missing.
     */
    @SuppressWarnings("unchecked")
    static List<Weather40DayBean> readDays(Intent intent, String key) {
        List<Weather40DayBean> days = new ArrayList<>();
        if (intent != null) {
            Object extra = intent.getSerializableExtra(key);
            if (extra instanceof List) {
                for (Object item : (List<Object>) extra) {
                    if (item instanceof Weather40DayBean) {
                        days.add((Weather40DayBean) item);
                    }
                }
            }
        }
        return days;
    }

    /** "12月03日 周三" for a "yyyyMMdd" forecast date; the raw text when it does not parse. */
    static String displayDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(day) + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return date;
        }
    }

    /** "晴转多云", or a single word when day and night agree. */
    static String weatherText(Weather40DayBean day) {
        String dayWeather = day.getDayWeather() == null ? "" : day.getDayWeather();
        String nightWeather = day.getNightWeather() == null ? "" : day.getNightWeather();
        if (TextUtils.isEmpty(nightWeather) || nightWeather.equals(dayWeather)) {
            return dayWeather;
        }
        if (TextUtils.isEmpty(dayWeather)) {
            return nightWeather;
        }
        return dayWeather + "转" + nightWeather;
    }

    /** The day's temperature as a number, or null when it is missing or not a number. */
    static Integer temperatureOf(Weather40DayBean day) {
        try {
            return Integer.parseInt(day.getTemperature().trim());
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fortydays_date_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Row row = rows.get(position);
        holder.date.setText(row.date);
        holder.weather.setText(row.weather);
        holder.value.setText(row.value);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView weather;
        final TextView value;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            weather = itemView.findViewById(R.id.tv_weather);
            value = itemView.findViewById(R.id.tv_temperature);
        }
    }
}
