/*
 * Generic RecyclerView holder base that keeps the bound item, its position, the context and the
 * view type for subclasses. Subclasses overriding onBindViewHolder or onViewRecycled must call
 * super so that the item, the position and the recycled flag stay current. Clicks on the item
 * view, and attach events that subclasses raise, go to an optional ItemActionListener that is set
 * from outside together with the owning adapter. Here the lifecycle hooks onPause, onResume and
 * onDestroy only write log lines.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;

import java.util.List;

import homecard.ItemActionListener;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected String logTag;
    private Context context;
    private int viewType;
    private boolean recycled;
    protected int position;
    protected T item;
    private ItemActionListener listener;
    private BaseMultiItemAdapter adapter;

    public BaseViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(itemView);
        try {
            // The hex identity hash in the tag tells apart log lines from different holders of the
            // same class; if building it throws, the plain class name is used instead.
            logTag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
        } catch (Exception e) {
            logTag = getClass().getSimpleName();
        }
        this.context = context;
        this.viewType = viewType;

        // Registers this base class as the click handler; subclasses that set their own listener
        // on itemView replace it.
        itemView.setOnClickListener(this);
    }

    /**
     * Does nothing when no listener is set. It passes the position stored at the last bind, not
     * the holder's live adapter position.
     */
    protected final void dispatchClick(boolean fake) {
        if (listener != null) {
            listener.onItemClick(fake, getItem(), position);
        }
    }

    protected final void dispatchChildClick(boolean fake, View view) {
        if (listener != null) {
            listener.onChildClick(fake, getItem(), position, view);
        }
    }

    protected final void dispatchAttached() {
        if (listener != null) {
            listener.onItemAttached(getItem(), position);
        }
    }

    /**
     * Records the item and the position and clears the recycled flag, but updates no views here.
     */
    public void bindWithPayloads(T item, int position, @NonNull List<Object> payloads) {
        this.item = item;
        this.position = position;

        recycled = false;

        DebugLogUtil.debug(logTag, "onBindViewHolder have update value" + item + ", position:" + position);

    }

    // ⚠️⚠️⚠️ 注意：覆写需要调用父类方法
    public void onBindViewHolder(T item, int position) {
        this.item = item;
        this.position = position;

        recycled = false;

        DebugLogUtil.debug(logTag, "onBindViewHolder " + item + ", position:" + position);
    }


    @Override
    public void onClick(View v) {
        // Only clicks on itemView itself are dispatched; other views that use this class as their
        // listener are ignored here.
        if (v == itemView) {
            dispatchClick(false);
        }
    }

    public void onViewAttachedToWindow() {
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow position:" + position + ", itemViewType:" + viewType);
    }

    public void onViewDetachedFromWindow() {
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow position:" + position + ", itemViewType:" + viewType);
    }

    /**
     * Sets the recycled flag; the item reference is kept until the next bind replaces it.
     */
    public void onViewRecycled() {
        DebugLogUtil.debug(logTag, "onViewRecycled " + item + ", position:" + position + ", itemViewType:" + viewType);
        this.recycled = true;
    }

    public BaseMultiItemAdapter getAdapter() {
        return adapter;
    }

    public final Context getContext() {
        return context;
    }

    public final T getItem() {
        return item;
    }


    public ItemActionListener getListener() {
        return listener;
    }

    public void setAdapter(BaseMultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        DebugLogUtil.debug(logTag, "onDestroy");
    }

    public void onPause() {
        DebugLogUtil.debug(logTag, "onPause");
    }

    public void onResume() {
        DebugLogUtil.debug(logTag, "onResume");
    }
}
