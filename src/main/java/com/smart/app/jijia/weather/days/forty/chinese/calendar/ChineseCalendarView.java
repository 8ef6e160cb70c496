/*
 * Inflates a data-bound layout into this LinearLayout and fills four text fields from a
 * LunarCalendar: a month-and-day title, a line with ganzhi year, zodiac and lunar month and day,
 * and the getYiList and getJiList results joined into plain text. refresh builds the calendar with
 * no arguments, while showLunarDate builds it from a given lunar year, month and day. Both write
 * the same fields the same way, and both rely on binding, which each constructor sets through
 * initBinding.
 */
package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.FortyViewChineseCalendarBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import lunar.LunarCalendar;

public class ChineseCalendarView extends LinearLayout {
    private FortyViewChineseCalendarBinding binding;

    public ChineseCalendarView(Context context) {
        super(context);
        initBinding(context);
    }

    public ChineseCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * Turns a list's bracketed toString form into space-separated text, and gives "" for a null or
     * empty list. For ["A", "B"] the string "[A, B]" becomes "A  B", with two spaces, because only
     * the comma is replaced.
     */
    private String joinList(List<String> list) {
        String string = "";
        if (list != null && !list.isEmpty()) {
            string = String.valueOf(list).replace("[", "").replace("]", "").replace(",", " ");
        }
        return string;
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_chinese_calendar, this, true);
    }

    public void refresh() {
        LunarCalendar almanac = new LunarCalendar();
        String monthTitle = almanac.getMonthName() + "月" + almanac.getDayName();
        binding.monthTitle.setText(monthTitle);

         // 年 生肖 月 日 日
        String dateText = almanac.getGanZhiYear() + " [" + almanac.getZodiac() + "] 年 "
                + almanac.getMonth() + "月 " + almanac.getDay() + "日 ";
        // With a year text 甲辰, zodiac 龙, month 3 and day 5, this line reads "甲辰 [龙] 年 3月 5日 ",
        // ending in a space.
        binding.dateText.setText(dateText);


        binding.yiText.setText(joinList(almanac.getYiList()));
        binding.jiText.setText(joinList(almanac.getJiList()));
    }

    public void showLunarDate(int lunarYear, int lunarMonth, int lunarDay) {
        DebugLogUtil.debug("HuangliActivity", "lunarYear:" + lunarYear + ";lunarMonth:" + lunarMonth + ";lunarDay:" + lunarDay);
        LunarCalendar almanac = new LunarCalendar(lunarYear, lunarMonth, lunarDay);
        String monthTitle = almanac.getMonthName() + "月" + almanac.getDayName();
        binding.monthTitle.setText(monthTitle);

         // 年 生肖 月 日 日
        String dateText = almanac.getGanZhiYear() + " [" + almanac.getZodiac() + "] 年 "
                + almanac.getMonth() + "月 " + almanac.getDay() + "日 ";
        binding.dateText.setText(dateText);


        binding.yiText.setText(joinList(almanac.getYiList()));
        binding.jiText.setText(joinList(almanac.getJiList()));
    }
}
