package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
}
