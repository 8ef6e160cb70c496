/*
 * Holds one device's activity record as a Gson-mapped object: the counters that AliveDaysModel
 * updates, the last launch date, and a newest-first list of at most two recent active dates.
 * recordAliveDate keeps lastDate and that list in step. getLastDateValue reads the list back as
 * the most recent active date before today and caches the parsed result for the rest of the
 * current day.
 */
package com.smart.system.commonlib.data;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.DateFormatHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活跃天数相关
 */
public class AliveDaysInfo {
    /*活跃天数*/
    @Expose
    @SerializedName("aliveDays")
    public int aliveDays = 1;

    /*激活日期*/
    @Expose
    @SerializedName("activeDate")
    public String activeDate;

    /*激活时App版本*/
    @Expose
    @SerializedName("activeAppVersionCode")
    long activeAppVersionCode;
    /*激活天数*/
    @Expose
    @SerializedName("activeDays")
    public int activeDays = 1;
    /*当天第几次启动*/
    @Expose
    @SerializedName("launchCountCurDay")
    public int launchCountCurDay = 1;
    /*静默天数*/
    public int silentDays = 0;
    /**
     * Cache for getLastDateValue: first is the formatted date the value was computed on, and
     * second is the parsed previous active date, or null if there was none. It is reused only
     * while today's formatted date still equals first.
     */
    private Pair<String, Date> parsedLastDate;
    /*上次启动日期*/
    @Expose
    @SerializedName("lastDate")
    private String lastDate;

    /*记录最近活跃的几个日期*/
    @Expose
    @SerializedName("recentAliveDateList")
    private List<String> recentAliveDates;

    public AliveDaysInfo() {
    }

    /**
     * Records the given date at once, so a new record starts with lastDate and the recent list
     * both set to that day.
     */
    public AliveDaysInfo(String aliveDate) {
        recordAliveDate(aliveDate);
    }

    /**
     * Walks the newest-first list and returns the first non-null entry that differs from today.
     * With the list [today, X] it returns X, with [X, Y] it returns X, and with only today it
     * returns null.
     */
    @Nullable
    private String findPreviousAliveDate() {
        if (recentAliveDates != null) {
            SimpleDateFormat dateFormat = DateFormatHolder.dateFormat.get();
            String curDate = dateFormat.format(DateFormatHolder.now());
            final int size = CallbackUtils.size(recentAliveDates);
            for (int i = 0; i < size; i++) {
                final String recentAliveDate = CallbackUtils.getItem(recentAliveDates, i);
                if ((recentAliveDate != null) && !curDate.equals(recentAliveDate)) {
                    return recentAliveDate;
                }
            }
        }
        return null;
    }

    public Date getLastDateValue() {
        SimpleDateFormat dateFormat = DateFormatHolder.dateFormat.get();
        String curDate = dateFormat.format(DateFormatHolder.now());
        if ((parsedLastDate != null) && curDate.equals(parsedLastDate.first)) {
            return parsedLastDate.second;
        }

        // Reached at most once per calendar day. A new day misses the cache, looks up the previous
        // active date, parses it (null when absent) and stores the result keyed by today.
        String previousAliveDate = findPreviousAliveDate();
        Date lastDate = null;
        if (previousAliveDate != null) {
            lastDate = DateFormatHolder.parseDate(dateFormat, previousAliveDate);
        }
        parsedLastDate = Pair.create(curDate, lastDate);
        return lastDate;
    }

    /**
     * Does nothing for an empty date or one equal to lastDate. Otherwise the date becomes lastDate
     * and is put at the head of the list, unless it is already there.
     */
    public void recordAliveDate(String aliveDate) {
        if (!TextUtils.isEmpty(aliveDate) && !aliveDate.equals(this.lastDate)) {
            this.lastDate = aliveDate;
            if (recentAliveDates == null) {
                recentAliveDates = new ArrayList<>();
            }
            String latestAliveDate = CallbackUtils.getItem(recentAliveDates, 0);
            if (latestAliveDate == null || !latestAliveDate.equals(aliveDate)) {
                recentAliveDates.add(0, aliveDate);
                // Keeps only the two newest entries; copying the subList gives an independent list
                // rather than a view of the longer one. Example: [B, A] plus C becomes [C, B, A],
                // then [C, B].
                if (recentAliveDates.size() > 2) {
                    recentAliveDates = new ArrayList<>(recentAliveDates.subList(0, 2));
                }
            }
        }
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setFirstStartAppTimestamp(Long timestamp) {
        this.firstStartAppTimestamp = timestamp;
    }

    /*首次启动app的时间戳*/
    @Expose
    @SerializedName("firstStartAppTimestamp")
    public Long firstStartAppTimestamp = null;

    @Override
    public String toString() {
        return "{" +
                "aliveDays[活跃天数]=" + aliveDays +
                ", lastAliveDateString[上次启动日期]='" + lastDate + '\'' +
                ", recentAliveDateList[最近活跃日期]='" + recentAliveDates + '\'' +
                ", activeDate[激活日期]='" + activeDate + '\'' +
                ", activeAppVersionCode[激活时App版本]='" + activeAppVersionCode + '\'' +
                ", activeDays[激活天数]=" + activeDays +
                ", launchCountCurDay[当天第几次启动]=" + launchCountCurDay +
                ", silentDays[静默天数]=" + silentDays +
                ", firstStartAppTimestamp[首次启动app的时间戳]=" + firstStartAppTimestamp +
                '}';
    }
}
