/*
 * Base holder for banner pages: it keeps the bound item, the context and an exposure listener, and
 * turns the adapter's repeated selection calls into a single onSelectedChanged call for each real
 * change. Subclasses override onSelectedChanged, onDestroy and onViewRecycled, which do nothing
 * here.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;

import log.Logger;

import exposure.ExposureListener;

public class BannerViewHolder<T> extends RecyclerView.ViewHolder {
    protected ExposureListener exposureListener;
    private T item;
    private Context context;
    private String TAG = "BannerViewHolder";
    private boolean selected = false;

    public BannerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        Logger.debug(TAG, "itemView:" + itemView);
        this.context = context;
    }

    /**
     * Only reacts when the state changes, so the adapter may call this on every bind and every
     * page change without repeating onSelectedChanged.
     */
    public final void onPageSelectedChanged(boolean selected, int position) {
        if (this.selected != selected) {
            this.selected = selected;
            DebugLogUtil.debugFormat(TAG, "onPageSelectedChanged %s, position:%d", selected, position);
            onSelectedChanged(selected);
        }
    }

    protected void onSelectedChanged(boolean selected) {

    }

    /**
     * Subclasses call this first so getItem reflects the new item before they update their own
     * views.
     */
    public void onBindViewHolder(T item, int position) {
        this.item = item;
        DebugLogUtil.debugFormat(TAG, "onBindViewHolder %s, position:%d", item, position);
    }

    public final Context getContext() {
        return context;
    }

    public T getItem() {
        return item;
    }

    public void setExposureListener(ExposureListener listener) {
        this.exposureListener = listener;
    }

    public void onDestroy() {

    }

    public void onViewRecycled() {

    }
}
