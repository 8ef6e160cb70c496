/*
 * Builds a card that sums up a multi-day forecast and offers two entry buttons. bindWeather takes
 * the day list from a HomeCardItem, clears interpretationFlipper and adds up to four text pages in
 * this order: hot and cold day counts, rain and snow day counts, the highest temperature with its
 * date, and the lowest temperature with its date. Each page is a centered TextView built by
 * addTextView, and any summary with nothing to report adds no page. The item that bindWeather
 * stores is read later by the voice button. The other button asks MainActivity to switch
 * fragments, and both buttons report a click event first.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherInterpretationBinding;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SmartVoiceBroadcastActivity;
import com.smart.app.jijia.weather.utils.RainSnowUtil;
import com.smart.system.infostream.R;

import analytics.EventTracker;

import java.util.List;

import homecard.HomeCardItem;

import stats.TemperatureExtremes;

/**
 * 15天预报天气热度，雨雪天数
 */
public class WeatherInterpretationView extends LinearLayout {
    private FifteenViewWeatherInterpretationBinding binding;
    /**
     * Defaults to 0. goBackToMain only goes on when this is 1 or 2, so the host must call
     * setHostFragment before the forty-day entry has any effect.
     */
    private int hostFragment = 0;
    /**
     * Stored even when the item's day list is empty, so the voice button can still open for its
     * region.
     */
    private HomeCardItem weatherInfo;

    public WeatherInterpretationView(Context context) {
        super(context);
        initView(context);
    }

    public WeatherInterpretationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setHostFragment(int hostFragment) {
        this.hostFragment = hostFragment;
    }

    /**
     * A day counts as rainy from its day weather and as snowy from its night weather, so one day
     * can count for both. For example, 3 rainy and 1 snowy give "3天降雨\n1天降雪", rain alone gives
     * "3天降雨" with no line break, and neither adds no page.
     */
    private void setPrecipitation(List<Weather15DayBean> dayBeans) {
        int rainDays = 0;
        int snowDays = 0;
        for (Weather15DayBean dayBean : dayBeans) {
            if (RainSnowUtil.isRain(dayBean.getDayWeather())) {
                rainDays++;
            }
            if (RainSnowUtil.isSnow(dayBean.getNightWeather())) {
                snowDays++;
            }
        }
        if (rainDays == 0 && snowDays == 0) {
            return;
        }
        String precipitation = "";
        if (rainDays > 0) {
            precipitation += rainDays + "天降雨";
        }
        if (rainDays > 0 && snowDays > 0) {
            precipitation += "\n";
        }
        if (snowDays > 0) {
            precipitation += snowDays + "天降雪";
        }
        addTextView(precipitation);
    }

    /**
     * The text size is read in pixels from a dimension resource, so setting it with
     * COMPLEX_UNIT_PX keeps it from being scaled a second time. The page is centered in the
     * flipper through FrameLayout params.
     */
    private void addTextView(String text) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        TextView view = new TextView(context);
        view.setTextColor(ContextCompat.getColor(context, R.color.weather_black));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.smart.app.zhangtu.largeFontWeather.R.dimen.city_weather_interpretation_text));
        view.setText(text);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        binding.interpretationFlipper.addView(view, lp);
    }

    /**
     * Each getTemperature string is parsed with Integer.parseInt, so a non-integer value throws
     * NumberFormatException out of bindWeather. For temperatures 36, 35, 20 and -2, highSum is 2
     * (at or above 35) and lowSum is 1 (at or below 0), giving "2天高温\n1天低温".
     */
    private void setTemperature(List<Weather15DayBean> dayBeans) {
        int highSum = 0;
        int lowSum = 0;
        for (Weather15DayBean dayBean : dayBeans) {
            int højTem = Integer.parseInt(dayBean.getTemperature());
            if (højTem >= 35) {
                highSum++;
            }
            if (højTem <= 0) {
                lowSum++;
            }
        }
        if (highSum == 0 && lowSum == 0) {
            return;
        }
        String temperature = "";
        if (highSum > 0) {
            temperature += highSum + "天高温";
        }

        if (highSum > 0 && lowSum > 0) {
            temperature += "\n";
        }
        if (lowSum > 0) {
            temperature += lowSum + "天低温";
        }

        addTextView(temperature);
    }


    /**
     * TemperatureExtremes supplies both the text and its date. An empty text means no page, and
     * otherwise the value sits on the first line and the date on the second.
     */
    private void setTemperatureMax(List<Weather15DayBean> dayBeans) {
        TemperatureExtremes mark = new TemperatureExtremes(dayBeans);
        String maxTem = mark.getMaxTemperatureText();
        String date = mark.getMaxTemperatureDate();
        if (maxTem.isEmpty()) {
            return;
        }
        String text = maxTem + "\n" + date;
        addTextView(text);
    }

    /**
     * Mirrors setTemperatureMax for the lowest value.
     */
    private void setTemperatureMin(List<Weather15DayBean> dayBeans) {
        TemperatureExtremes mark = new TemperatureExtremes(dayBeans);
        String minTem = mark.getMinTemperatureText();
        String date = mark.getMinTemperatureDate();
        if (minTem.isEmpty()) {
            return;
        }
        String text = minTem + "\n" + date;
        addTextView(text);
    }

    /**
     * A null item, or an empty or null day list, returns before the flipper is cleared, so the
     * pages already shown stay. The order of the four calls below sets the order in which the
     * pages appear.
     */
    public void bindWeather(HomeCardItem dayWeather) {
        if (dayWeather == null) {
            return;
        }
        this.weatherInfo = dayWeather;
        List<Weather15DayBean> dayBeans = dayWeather.getDayWeatherList();
        if (dayBeans == null || dayBeans.isEmpty()) {
            return;
        }

        // Cleared first so that binding again replaces the pages instead of adding duplicates.
        binding.interpretationFlipper.removeAllViews();
        setTemperature(dayBeans);
        setPrecipitation(dayBeans);
        setTemperatureMax(dayBeans);
        setTemperatureMin(dayBeans);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, com.smart.app.zhangtu.largeFontWeather.R.layout.fifteen_view_weather_interpretation, this, true);
        SpannableString spn = new SpannableString("15 天预报");
        // The span covers characters 0 to 2, which are the digits "15", so they show at twice the
        // size of the rest. The "40" title below uses the same pattern.
        spn.setSpan(new RelativeSizeSpan(2.0f), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.fifteenDaysTitle.setText(spn);
        spn = new SpannableString("40 天预报");
        spn.setSpan(new RelativeSizeSpan(2.0f), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.fortyDaysTitle.setText(spn);
        // These in and out animations play when the flipper moves between pages.
        Animation animation = AnimationUtils.loadAnimation(context, com.smart.app.zhangtu.largeFontWeather.R.anim.interpretation_view_in);
        binding.interpretationFlipper.setInAnimation(animation);
        animation = AnimationUtils.loadAnimation(context, com.smart.app.zhangtu.largeFontWeather.R.anim.interpretation_view_out);
        binding.interpretationFlipper.setOutAnimation(animation);

        binding.fifteenDaysEntry.setOnClickListener( view -> onVoiceClick(view));
        binding.fortyDaysEntry.setOnClickListener( v -> onBackClick(v));
    }

    private void onVoiceClick(View view) {
        startVoiceBroadcast();
    }

    private void onBackClick(View view) {
        goBackToMain();
    }

    /**
     * The click is reported before any check, so it is logged even when no item or region is
     * bound. The broadcast screen gets the region id and a fixed playing position of 2.
     */
    private void startVoiceBroadcast() {
        reportClickEvent("15daystate");
        if (weatherInfo == null) {
            return;
        }
        AddedRegion addedRegion = weatherInfo.getRegion();
        if (addedRegion == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SmartVoiceBroadcastActivity.class);
        intent.putExtra("voiceRegionId", addedRegion.getRegionId());
        intent.putExtra("voicePlayingPosition", 2);
        context.startActivity(intent);
    }

    /**
     * parentPage only works as a gate: hostFragment 2 or 1 goes on, and any other value returns.
     * Both cases send the same "3". The cast needs the context to be a MainActivity, or it throws
     * ClassCastException.
     */
    private void goBackToMain() {
        reportClickEvent("40daystate");
        Context context = getContext();
        if (context == null) {
            return;
        }
        String parentPage = "";
        if (hostFragment == 2) {
            parentPage = "backTo15Weather";
        } else if(hostFragment == 1) {
            parentPage = "backToHome";
        }

        if (parentPage.isEmpty()) {
            return;
        }

        ((MainActivity) context).updateWeatherFragmentB("3");
    }

    /**
     * Every click event uses page "weatherinterpret", and sence tells which button was pressed.
     */
    private void reportClickEvent(String sence) {
        EventTracker.onEvent("model_click", DataMap.create()
                .put("page", "weatherinterpret")
                .put("sence", sence));
    }
}
