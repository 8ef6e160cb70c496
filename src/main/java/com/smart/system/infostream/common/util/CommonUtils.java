package com.smart.system.infostream.common.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

public class CommonUtils {

    public static int parseInt(@Nullable String value, int defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** Length of the text, 0 for null. */
    public static int getTextLength(@Nullable CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /** The item at index, or null when the list is null or too short. */
    @Nullable
    public static <T> T getListIndex(@Nullable List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static int getListSize(@Nullable Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Shows the text, or hides the view when the text is empty. */
    public static void setTextVisibility(TextView textView, @Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
