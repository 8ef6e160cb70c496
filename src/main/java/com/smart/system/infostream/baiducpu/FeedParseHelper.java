package com.smart.system.infostream.baiducpu;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the property line of a news card.
 */
public class FeedParseHelper {

    /** "1.2万阅读" style: counts of 10000 and more in 万, none for 0. */
    public static String getFormatPlayCounts(long count, String suffix) {
        if (count <= 0) {
            return "";
        }
        if (count < 10000) {
            return count + suffix;
        }
        if (count < 100000000L) {
            return String.format(Locale.CHINA, "%.1f万", count / 10000f).replace(".0万", "万") + suffix;
        }
        return String.format(Locale.CHINA, "%.1f亿", count / 100000000f).replace(".0亿", "亿") + suffix;
    }

    /**
     * How long ago the time was: "刚刚", "5分钟前", "3小时前", "2天前", else the date. The time is
     * "yyyy-MM-dd HH:mm:ss" or milliseconds; anything else is returned as it is.
     */
    public static String getTransformedDateString(@Nullable String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long millis;
        try {
            millis = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim());
                millis = date != null ? date.getTime() : 0;
            } catch (ParseException pe) {
                return time;
            }
        }
        if (millis <= 0) {
            return time;
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) {
            return "刚刚";
        } else if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        } else if (diff < 86_400_000L) {
            return diff / 3_600_000L + "小时前";
        } else if (diff < 7 * 86_400_000L) {
            return diff / 86_400_000L + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
