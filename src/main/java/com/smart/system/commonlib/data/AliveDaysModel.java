/*
 * Tracks how a device uses the app over days: days with use, launches today, days of silence
 * before today, and days since activation. Each update loads an AliveDaysInfo from the optional
 * Store, or from CacheManager when the store gives nothing. It then compares the record's last
 * launch date with today, recomputes the activation fields and writes the JSON back.
 * checkAndUpdate reuses the in-memory record after the first load, while the deprecated start
 * returns once a record is loaded. The getters read that in-memory record and return fixed
 * fallback values before any load.
 */
package com.smart.system.commonlib.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CacheManager;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.TimeUtils;

import log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活跃天数相关
 */
public class AliveDaysModel {
    private static final String TAG = "AliveDaysModel";
    private static final String KEY_ALIVE_DAYS_INFO = "alive_days";
    /**
     * Written into activeDate when the activation day cannot be known; from then on every update
     * sets activeDays to -4.
     */
    private static final String ACTIVE_DATE_NOT_RECORDED = "not_recorded";

    /**
     * Consulted only by updates made after setStore; while it is null, CacheManager alone holds
     * the record.
     */
    @Nullable private Store store;
    /*活跃天数信息*/
    @Nullable private AliveDaysInfo aliveInfo = null;

    /**
     * Loads and updates the record only until it succeeds once on this instance; later calls
     * return at once, so it counts at most one launch per instance.
     */
    @Deprecated
    public void start(Context context) {
        if (!CallbackUtils.isValidContext(context)) {
            return;
        }
        if (aliveInfo != null) {
            return;
        }
        Date curDate = new Date();
        SimpleDateFormat dateFormat = DateFormatHolder.dateFormat.get();
        String curDateString = dateFormat.format(curDate);
        Store store = this.store;
        String jsonRead = null;
        if (store != null) {
            // The store's getSavedJson returns the whole saved JSON record. The cache is read only
            // when the store gives nothing.
            jsonRead = store.getSavedJson();
        }
        if (TextUtils.isEmpty(jsonRead)) {
            jsonRead = CacheManager.getInstance().getString(context, KEY_ALIVE_DAYS_INFO, null);
        }
        Logger.d(TAG, "start curDate：%s jsonRead:%s", curDateString, jsonRead);

        // When no record parses, this is a first launch: the new record starts today with every
        // counter at 1 and the first-launch timestamp set.
        AliveDaysInfo aliveDaysInfo = JsonUtils.fromJson(jsonRead, AliveDaysInfo.class);
        if (aliveDaysInfo == null) {
            aliveDaysInfo = new AliveDaysInfo(curDateString);
            aliveDaysInfo.setFirstStartAppTimestamp(TimeUtils.currentTimeMillis());
        } else {
            //上次启动日期 跟今天日期对比
            boolean sameDay = curDateString.equals(aliveDaysInfo.getLastDate());
            if (!sameDay) {
                //不是同一天 活跃天数+1
                Date lastAliveDate = DateFormatHolder.parseDate(dateFormat, aliveDaysInfo.getLastDate());
                aliveDaysInfo.silentDays = (lastAliveDate != null) ? DateFormatHolder.daysBetween(lastAliveDate, curDate) : 0;
                aliveDaysInfo.recordAliveDate(curDateString);
                aliveDaysInfo.aliveDays++;
                aliveDaysInfo.launchCountCurDay = 1;
            } else {
                aliveDaysInfo.launchCountCurDay++;
            }
        }

        // Fills in activation data once. A record still on its first day takes today and the
        // current version code. A record already past its first day cannot tell when activation
        // happened, so it gets the marker and version -1, which also keeps this branch from
        // running again.
        if (TextUtils.isEmpty(aliveDaysInfo.activeDate) || aliveDaysInfo.activeAppVersionCode == 0) {
            boolean firstDayForApp = aliveDaysInfo.aliveDays <= 1;
            if (!firstDayForApp) {
                aliveDaysInfo.activeDate = ACTIVE_DATE_NOT_RECORDED;
                aliveDaysInfo.activeAppVersionCode = -1;
            } else {
                aliveDaysInfo.activeDate = curDateString;
                aliveDaysInfo.activeAppVersionCode = DeviceUtils2.getVersionCode(context);
            }
        }
        // activeDays codes: -4 activation unknown, 1 activated today, daysBetween + 1 otherwise,
        // -1 when that difference is negative, -2 when activeDate cannot be parsed. Example: if
        // daysBetween returns 3, activeDays is 4.
        if (ACTIVE_DATE_NOT_RECORDED.equals(aliveDaysInfo.activeDate)) {
            aliveDaysInfo.activeDays = -4;
        } else if (curDateString.equals(aliveDaysInfo.activeDate)) {
            aliveDaysInfo.activeDays = 1;
        } else {
            Date activeDate = DateFormatHolder.parseDate(dateFormat, aliveDaysInfo.activeDate);
            Logger.d(TAG, "激活日期不是今天 activeDate:%s", activeDate);
            if (activeDate != null) {
                int daysBetween = DateFormatHolder.daysBetween(activeDate, curDate);
                Logger.d(TAG, "激活日期不是今天 diff:%d", daysBetween);
                if (daysBetween >= 0) {
                    aliveDaysInfo.activeDays = daysBetween + 1;
                } else {
                    aliveDaysInfo.activeDays = -1;
                }
            } else {
                // 激活日期无法解析
                aliveDaysInfo.activeDays = -2;
            }
        }

        String jsonWrite = JsonUtils.toJson(aliveDaysInfo);
        Logger.d(TAG, "jsonWrite :%s", jsonWrite);
        // The cache gets a copy unless a store is set and its saveIfChanged returns true.
        if ((store != null) && store.saveIfChanged(jsonWrite)) {
            // if cacheChanged, do not save again.
        } else {
            CacheManager.getInstance().putString(context, KEY_ALIVE_DAYS_INFO, jsonWrite);
        }

        // Published only after the save, so the early return at the top sees a record only once it
        // is fully updated and written.
        aliveInfo = aliveDaysInfo;
        Logger.d(TAG, "start :%s", aliveDaysInfo);
    }

    /**
     * Runs on every call. startApp says whether the call counts as a launch: on the same day it
     * raises launchCountCurDay only when true, while a new day always resets the count to 1.
     */
    public void checkAndUpdate(Context context, boolean startApp) {
        if (!CallbackUtils.isValidContext(context)) {
            return;
        }

        Date curDate = new Date();
        SimpleDateFormat dateFormat = DateFormatHolder.dateFormat.get();
        String curDateString = dateFormat.format(curDate);
        boolean isFirstRead = false;
        Store store = this.store;
        // This local copy shadows the field; the field is replaced only at the end, after the
        // record is saved.
        AliveDaysInfo aliveInfo = this.aliveInfo;
        if (aliveInfo == null) {
            String jsonRead = null;
            if (store != null) {
                jsonRead = store.getSavedJson();
            }
            if (TextUtils.isEmpty(jsonRead)) {
                jsonRead = CacheManager.getInstance().getString(context, KEY_ALIVE_DAYS_INFO, null);
            }
            Logger.d(TAG, "check curDate：%s jsonRead:%s", curDateString, jsonRead);

            aliveInfo = JsonUtils.fromJson(jsonRead, AliveDaysInfo.class);
            if (aliveInfo == null) {
                // A record created here already holds today's date and launch count 1. The day
                // comparison below is skipped so that this launch is not counted twice.
                isFirstRead = true;
                aliveInfo = new AliveDaysInfo(curDateString);
                aliveInfo.setFirstStartAppTimestamp(TimeUtils.currentTimeMillis());
            }
        }
        Logger.d(TAG, "check isFirst：%s", isFirstRead);

        if (!isFirstRead) {
            //上次启动日期 跟今天日期对比
            boolean sameDay = curDateString.equals(aliveInfo.getLastDate());
            if (!sameDay) {
                //不是同一天 活跃天数+1
                Date lastAliveDate = DateFormatHolder.parseDate(dateFormat, aliveInfo.getLastDate());
                aliveInfo.silentDays = (lastAliveDate != null) ? DateFormatHolder.daysBetween(lastAliveDate, curDate) : 0;
                aliveInfo.recordAliveDate(curDateString);
                aliveInfo.aliveDays++;
                aliveInfo.launchCountCurDay = 1;
            } else {
                if (startApp) {
                    aliveInfo.launchCountCurDay++;
                }
            }
        }

        // Same activation rules as in start: the marker for records past their first day, and
        // today with the current version code otherwise.
        if (TextUtils.isEmpty(aliveInfo.activeDate) || aliveInfo.activeAppVersionCode == 0) {
            boolean firstDayForApp = aliveInfo.aliveDays <= 1;
            if (!firstDayForApp) {
                aliveInfo.activeDate = ACTIVE_DATE_NOT_RECORDED;
                aliveInfo.activeAppVersionCode = -1;
            } else {
                aliveInfo.activeDate = curDateString;
                aliveInfo.activeAppVersionCode = DeviceUtils2.getVersionCode(context);
            }
        }
        if (ACTIVE_DATE_NOT_RECORDED.equals(aliveInfo.activeDate)) {
            aliveInfo.activeDays = -4;
        } else if (curDateString.equals(aliveInfo.activeDate)) {
            aliveInfo.activeDays = 1;
        } else {
            Date activeDate = DateFormatHolder.parseDate(dateFormat, aliveInfo.activeDate);
            Logger.d(TAG, "check 激活日期不是今天 activeDate:%s", activeDate);
            if (activeDate != null) {
                int daysBetween = DateFormatHolder.daysBetween(activeDate, curDate);
                Logger.d(TAG, "check 激活日期不是今天 diff:%d", daysBetween);
                if (daysBetween >= 0) {
                    aliveInfo.activeDays = daysBetween + 1;
                } else {
                    aliveInfo.activeDays = -1;
                }
            } else {
                // 激活日期无法解析
                aliveInfo.activeDays = -2;
            }
        }

        String jsonWrite = JsonUtils.toJson(aliveInfo);
        Logger.d(TAG, "check jsonWrite :%s", jsonWrite);
        if ((store != null) && store.saveIfChanged(jsonWrite)) {
            // if cacheChanged, do not save again.
        } else {
            CacheManager.getInstance().putString(context, KEY_ALIVE_DAYS_INFO, jsonWrite);
        }

        this.aliveInfo = aliveInfo;
        Logger.d(TAG, "check :%s", aliveInfo);
    }

    public long getActiveAppVersionCode() {
        return aliveInfo != null ? aliveInfo.activeAppVersionCode : 0;
    }

    public int getActiveDays() {
        // -3 means no record has been loaded yet; the update methods never store this code.
        return aliveInfo != null ? aliveInfo.activeDays : -3;
    }

    /**
     * 0 before any load, whereas a new record starts at 1.
     */
    public int getAliveDays() {
        return aliveInfo != null ? aliveInfo.aliveDays : 0;
    }

    public int getLaunchCountCurDay() {
        // Falls back to 1 before any load, the value a new record starts with.
        return aliveInfo != null ? aliveInfo.launchCountCurDay : 1;
    }

    /**
     * Gives the most recent active date before today, or null before any load or when no earlier
     * day was recorded.
     */
    public @Nullable Date getLastAliveDate() {
        return (aliveInfo != null) ? aliveInfo.getLastDateValue() : null;
    }

    /**
     * Set it before the first update; later updates read from it and save to it.
     */
    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * getSavedJson returns the stored JSON record. The result of saveIfChanged decides whether the
     * cache also gets a copy.
     */
    public interface Store {
        String getSavedJson();

        boolean saveIfChanged(String json);
    }
}
