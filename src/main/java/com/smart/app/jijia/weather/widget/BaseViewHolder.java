/*
 * Holds one RecyclerView row and the item the adapter binds to it through onBindViewHolder. It
 * tracks attach and recycle state from the adapter's callbacks for logging. It reports clicks on
 * the row view to the listener the adapter supplied, together with the item, the data position and
 * the view type.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.widget.OnRvItemEventListener;

import log.Logger;

import java.util.Map;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected String logTag;
    protected int position;
    protected T item;
    protected OnRvItemEventListener itemEventListener;
    protected Context context;
    private BaseMultiItemAdapter adapter;
    private boolean attachedToWindow;
    private boolean recycled;

    /**
     * @param itemView The view to be hosted within this ViewHolder.
     */
    public BaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        // Appending the hex hash code keeps log lines from different holders of the same class
        // apart.
        this.logTag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
        Logger.debug(logTag, "itemView:" + itemView);
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final T getItem() {
        return this.item;
    }

    public void setAdapter(BaseMultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnRvItemEventListener(OnRvItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    protected final void notifyItemClick(Map<String, Object> extra) {
        if (this.itemEventListener != null) {
            // Does nothing until the adapter has set a listener; extra may be null, as onClick
            // passes.
            this.itemEventListener.onItemClick(itemView, getItem(), position, getItemViewType(), extra);
        }
    }

    public void bindPayload(T item, int dataPosition, Object payload) {

    }

    public void onBindViewHolder(T item, int dataPosition) {
        this.item = item;
        this.position = dataPosition;
        // Cleared here and set in onViewRecycled, so it is true only between recycling and the
        // next bind.
        this.recycled = false;

        Logger.debugFormat(logTag, "onBindViewHolder position:%d, mIsViewAttachedToWindow[%s], itemView:%s r[%d,%d], %s",
                dataPosition, attachedToWindow, itemView, itemView.getTop(), itemView.getBottom(), item);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the row view itself are forwarded; clicks on child views that share this
        // listener are ignored here.
        if (v == this.itemView) {
            notifyItemClick(null);
        }
    }

    public void onViewAttachedToWindow() {
        Logger.debugFormat(logTag, "onViewAttachedToWindow position:%d", this.position);
        this.attachedToWindow = true;
    }

    public void onViewDetachedFromWindow() {
        Logger.debugFormat(logTag, "onViewDetachedFromWindow position:%d", this.position);
        this.attachedToWindow = false;
    }

    public void onViewRecycled() {
        Logger.debug(logTag, "onViewRecycled " + item + ", position:" + this.position);
        this.recycled = true;
    }
}
