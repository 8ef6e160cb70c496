package com.smart.system.infostream.ui.launchWidget;

import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * What one placed news widget shows: its id and provider, the news on it and when they were
 * fetched. The RemoteViews and the hot-word runnable live in memory only (transient); the rest
 * is kept by NewsWidgetManager across processes.
 */
@Keep
public class NewsWidgetInfo {

    private int appWidgetId;
    private String appWidgetName;
    private long lastUpdateTime;
    @Nullable
    private List<WidgetNewsBean> data;

    @Nullable
    private transient RemoteViews remoteViews;
    @Nullable
    private transient HotWordRefreshRunnable changeHotWordRunnable;

    public NewsWidgetInfo(int appWidgetId, String appWidgetName) {
        this.appWidgetId = appWidgetId;
        this.appWidgetName = appWidgetName;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public String getAppWidgetName() {
        return appWidgetName;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Nullable
    public List<WidgetNewsBean> getData() {
        return data;
    }

    public void setData(@Nullable List<WidgetNewsBean> data) {
        this.data = data != null ? new ArrayList<>(data) : null;
    }

    /** The ids of the news on the widget, in order (requests send them as exclusions). */
    public List<String> getNewsIds() {
        List<String> ids = new ArrayList<>();
        if (data != null) {
            for (WidgetNewsBean bean : data) {
                if (bean != null && bean.getId() != null) {
                    ids.add(bean.getId());
                }
            }
        }
        return ids;
    }

    /** Puts newsBean in the slot at index; an index past the end appends it. */
    public void setNewsId(int index, WidgetNewsBean newsBean) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (index >= 0 && index < data.size()) {
            data.set(index, newsBean);
        } else {
            data.add(newsBean);
        }
    }

    public void setRemoteViews(@Nullable RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }

    @Nullable
    public HotWordRefreshRunnable getChangeHotWordRunnable() {
        return changeHotWordRunnable;
    }

    public void setChangeHotWordRunnable(@Nullable HotWordRefreshRunnable changeHotWordRunnable) {
        this.changeHotWordRunnable = changeHotWordRunnable;
    }

    @Override
    public String toString() {
        return "NewsWidgetInfo{appWidgetId=" + appWidgetId + ", appWidgetName='" + appWidgetName
                + "', lastUpdateTime=" + lastUpdateTime + ", newsIds=" + getNewsIds() + '}';
    }
}
