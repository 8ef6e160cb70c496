/*
 * Shows one day's almanac and lets the user step a day forward or back, or pick a date. The
 * almanac field holds the day on screen. bindAlmanac is the one place that replaces that field and
 * writes each derived string into the binding, so showNextDay, showPreviousDay and the picker
 * callback all build a new LunarCalendar and hand it to bindAlmanac. onCreate inflates the binding
 * before the first bindAlmanac call, which dereferences it, and then passes the activity into the
 * binding.
 */
package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.ActivityLunerBinding;
import com.smart.app.jijia.weather.ui.dialog.DatePickerDialog;

import java.util.List;

import analytics.EventTracker;
import lunar.CalendarDate;
import lunar.LunarCalendar;

public class HuangliActivity extends BaseActivity {
    private ActivityLunerBinding binding;

    private LunarCalendar almanac;

    public static void start(Context context) {
        Intent intent = new Intent(context, HuangliActivity.class);
        context.startActivity(intent);
    }

    /**
     * The field is stored first so that later shifts and the picker start from the day shown. The
     * week variable receives the ganzhi-year line, lunarDate receives the ganzhi day with clash
     * and direction, and lunarDay receives the solar date with its weekday.
     */
    private void bindAlmanac(LunarCalendar almanac) {
        this.almanac = almanac;
        binding.setAlmanac(almanac);
         // 年 生肖 月 日 日
        String lunarDate = almanac.getGanZhiYear() + " [" + almanac.getZodiac() + "] 年 "
                + almanac.getMonth() + "月 " + almanac.getDay() + "日 ";

        binding.setWeek(lunarDate);

        // 干支 冲 煞
         String subTitle = almanac.getGanZhiDay() + "日 "
                + "冲" + almanac.getClash() + " "
                + "煞" + almanac.getGodDirection();
        binding.setLunarDate(subTitle);

         // 日期 星期
        CalendarDate solarDate = almanac.getSolarDate();
        binding.setLunarDay(solarDate.getYear() + "年" + solarDate.getMonth() + "月" + solarDate.getDay() + "日 " + "星期" + solarDate.getWeekDay());

         // 月 日
        String lunarMonth = almanac.getMonthName() + "月" + almanac.getDayName();
        binding.setLunarMonth(lunarMonth);

        String lunarTitle = buildTabooText(almanac.getYiList());
        binding.setLunarTitle(lunarTitle);
        String subtitle = buildTabooText(almanac.getJiList());

        binding.setSubtitle(subtitle);
    }

    /**
     * Joins like ChineseCalendarView.joinList but falls back to 无: ["A", "B"] gives "A  B", and a
     * null or empty list gives 无.
     */
    private String buildTabooText(List<String> dataList) {
        DebugLogUtil.debug("HuangliActivity", "buildAppropriateTabooContent...." + dataList);
        String str = "无";
        if (dataList != null && !dataList.isEmpty()) {
            str = String.valueOf(dataList).replace("[", "").replace("]", "").replace(",", " ");
        }
        DebugLogUtil.debug("HuangliActivity", "buildAppropriateTabooContent...." + str);
        return str;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparentStatusBar();
        setLightStatusIcons(true);
        // Autofill settings exist only from API 26, so the decor view and its descendants are
        // excluded from autofill only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = ActivityLunerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        almanac = new LunarCalendar();
        DebugLogUtil.debug("HuangliActivity", almanac.getClashText() + "冲生肖" +
                almanac.getZodiacText());
        DebugLogUtil.debug("HuangliActivity", almanac.getSolarTerm() + "");

        bindAlmanac(almanac);

        binding.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "almanac"));
    }

    public void showNextDay() {
        // Binding the shifted calendar also replaces the field, so repeated taps move one day at a
        // time from the last day shown.
        LunarCalendar almanac = this.almanac.shiftByDays(1);
        bindAlmanac(almanac);
    }

    public void showPreviousDay() {
        LunarCalendar almanac = this.almanac.shiftByDays(-1);
        bindAlmanac(almanac);
    }

    @Override
    protected ViewGroup getTtsRootView() {
        return binding.contentLayout;
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.contentLayout;
    }

    public void close() {
        finish();
    }

    public void showDetailDialog() {
        // The picker opens on the solar date of the day shown; a picked date is converted and
        // bound, and cancelling changes nothing.
        new DatePickerDialog().show(this, almanac.getSolarDate(), new DatePickerDialog.DatePickListener() {
            @Override
            public void onDatePicked(CalendarDate date) {
                bindAlmanac(date.toLunarCalendar());
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
