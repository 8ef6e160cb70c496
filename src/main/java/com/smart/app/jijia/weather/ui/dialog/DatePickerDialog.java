package com.smart.app.jijia.weather.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import lunar.CalendarDate;

/**
 * 选择公历日期：用系统的日期选择对话框，初始为传入的日期（为空时为今天），选定后回调所选日期，
 * 取消（返回键或点外部）时回调 onCancel。
 */
public class DatePickerDialog {

    public interface DatePickListener {
        void onDatePicked(CalendarDate date);

        void onCancel();
    }

    public void show(@NonNull Activity activity, @Nullable CalendarDate initial, @Nullable DatePickListener listener) {
        int year;
        int month;
        int day;
        if (initial != null) {
            year = initial.getYear();
            month = initial.getMonth();
            day = initial.getDay();
        } else {
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH) + 1;
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        final boolean[] picked = {false};
        // 系统对话框的月份从0开始，CalendarDate 的从1开始
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity,
                (view, y, m, d) -> {
                    picked[0] = true;
                    if (listener != null) {
                        listener.onDatePicked(new CalendarDate(y, m + 1, d));
                    }
                }, year, month - 1, day);
        dialog.setOnDismissListener(d -> {
            if (!picked[0] && listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }
}
