package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import calendar.FestivalDays;
import lunar.ChineseDates;

@RunWith(RobolectricTestRunner.class)
public class HuangliActivityTest {

    /** A day picked in 2025's leap sixth month, and the day after it. */
    @Test
    public void pickedDayInALeapMonthShowsItsLunarDate() {
        HuangliActivity activity = Robolectric.buildActivity(HuangliActivity.class).setup().get();
        activity.showDetailDialog();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 7, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("\n2025年8月1日 星期五\n") && texts.contains("\n闰六月初八\n"));

        activity.showNextDay();
        shadowOf(Looper.getMainLooper()).idle();
        texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("\n2025年8月2日 星期六\n") && texts.contains("\n闰六月初九\n"));
    }

    /**
     * Each listed festival has its detail page, and the lunar ones land on their days, also after
     * a leap month (中秋 2025).
     */
    @Test
    public void festivalsFollowTheirDateRules() {
        assertEquals(List.of("元旦 1-1", "春节 1-29", "清明节 4-4", "国际劳动节 5-1", "端午节 5-31", "国庆节 10-1",
                "中秋节 10-6"), dates(2025));
        assertEquals(List.of("元旦 1-1", "春节 2-17", "清明节 4-5", "国际劳动节 5-1", "端午节 6-19", "中秋节 9-25",
                "国庆节 10-1"), dates(2026));
        FestivalDetailHelper helper = new FestivalDetailHelper(RuntimeEnvironment.getApplication());
        for (FestivalDays.Day day : FestivalDays.festivals(2026)) {
            assertNotEquals(day.name, 0, helper.getFestivalDetail(day.name).imageResId);
        }
    }

    private static List<String> dates(int year) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        for (FestivalDays.Day day : FestivalDays.festivals(year)) {
            int[] ymd = ChineseDates.ymd(day.jdn);
            assertTrue(ymd[0] == year);
            list.add(day.name + " " + ymd[1] + "-" + ymd[2]);
        }
        return list;
    }
}
