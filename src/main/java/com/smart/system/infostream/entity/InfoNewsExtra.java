/*
 * Abstract base for source-specific news extras: each subclass passes a dataSource tag to the
 * constructor and supplies download progress, download status, listener wiring and impression
 * handling.
 */
package com.smart.system.infostream.entity;

import android.view.View;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public abstract class InfoNewsExtra implements Serializable {
    @Expose
    @SerializedName("dataSource")
    public int dataSource;

    /**
     * Back-reference to the owning news bean. It is transient, so it is not serialized and has to
     * be set again through setInfoNewsBean.
     */
    protected transient InfoStreamNewsBean infoNewsBean;

    public InfoNewsExtra(int dataSource) {
        this.dataSource = dataSource;
    }

    public abstract int getAppDownProgress();

    public abstract AppDownStatus getAppDownStatus();

    public InfoStreamNewsBean getInfoNewsBean() {
        return infoNewsBean;
    }

    /**
     * 处理apk下载状态更新
     */
    public abstract void setOnNewsStatusListener(InfoStreamNewsBean.OnNewsStatusListener onNewsStatusListener);

    public abstract void handleNewsImpression(View mNewsItemView);

    public void setInfoNewsBean(InfoStreamNewsBean infoNewsBean) {
        this.infoNewsBean = infoNewsBean;
    }


}
