/*
 * ViewHolder base that keeps the bound item and its data position, the owning adapter and an event
 * listener, and tracks attach and recycle state from the adapter's callbacks. Subclasses report
 * clicks, exposure and custom events through the notify methods, which pass the item, stored
 * position and view type to the listener and do nothing when no listener is set.
 */
package com.smart.system.commonlib.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import log.Logger;

/**
 * @Description MultipleItemViewHolder.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener  {
    protected String TAG;

    protected Context mContext;
    protected OnRvItemEventListener mOnRvItemEventListener;

    protected T mItem;
    /**
     * Data position from the last bind, not the adapter position; holders of header and load-more
     * rows are never bound with data, so theirs stays 0.
     */
    protected int mPosition;

    private BaseMultiItemAdapter mAdapter;

    private boolean mIsViewRecycled;
    private boolean mIsViewAttachedToWindow;

    public BaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        // The hash suffix tells apart log lines of different holders of the same class.
        TAG = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());

        if (Logger.DEBUG)
            Logger.log(TAG, "itemView:" + itemView);

        this.mContext = context;
    }

    protected final void notifyCustomEvent(String event, Map<String, Object> params) {
        if (mOnRvItemEventListener != null) {
            mOnRvItemEventListener.onCustomEvent(event, itemView, getItem(), mPosition, getItemViewType(), params);
        }
    }

    protected final void notifyItemClick(Map<String, Object> params) {
        if (mOnRvItemEventListener != null) {
            mOnRvItemEventListener.onItemClick(itemView, getItem(), mPosition, getItemViewType(), params);
        }
    }

    protected final void notifyItemExposure(Map<String, Object> params) {
        if (mOnRvItemEventListener != null) {
            mOnRvItemEventListener.onItemExposure(itemView, getItem(), mPosition, getItemViewType(), params);
        }
    }

    public void onBindViewHolder(T item, int position) {
        // Overrides should call this so getItem and the notify methods see the current item and
        // position.
        this.mItem = item;
        this.mPosition = position;
        // A rebind clears the flag set by onViewRecycled.
        this.mIsViewRecycled = false;

        if (Logger.DEBUG)
            Logger.logf(TAG, "onBindViewHolder position:%d, mIsViewAttachedToWindow[%s], itemView:%s r[%d,%d], %s", position, mIsViewAttachedToWindow, itemView, itemView.getTop(), itemView.getBottom(), mItem);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root itemView become item clicks, reported with null params.
        if (v == itemView) {
            notifyItemClick(null);
        }
    }

    /**
     * Empty hook called by the adapter's onDestroy for every created holder.
     */
    public void onDestroy() {
    }

    /**
     * Hook reached from the adapter's onPause, and likewise onResume, for bound holders only.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public BaseMultiItemAdapter getAdapter() {
        return mAdapter;
    }

    public final Context getContext() {
        return mContext;
    }

    public final T getItem() {
        return mItem;
    }

    public final int getViewHolderPosition() {
        return mPosition;
    }

    public final boolean isHidden() {
        // Only GONE counts; an INVISIBLE view is not hidden.
        return itemView.getVisibility() == View.GONE;
    }

    public final boolean isViewAttachedToWindow() {
        return mIsViewAttachedToWindow;
    }

    public final boolean isViewRecycled() {
        return mIsViewRecycled;
    }

    public void onViewAttachedToWindow() {
        if (Logger.DEBUG)
            Logger.logf(TAG, "onViewAttachedToWindow position:%d", mPosition);

        this.mIsViewAttachedToWindow = true;
    }

    public void onViewDetachedFromWindow() {
        if (Logger.DEBUG)
            Logger.logf(TAG, "onViewDetachedFromWindow position:%d", mPosition);

        this.mIsViewAttachedToWindow = false;
    }

    public void onViewRecycled() {
        if (Logger.DEBUG)
            Logger.log(TAG, "onViewRecycled " + mItem + ", position:" + mPosition);

        this.mIsViewRecycled = true;
    }

    public void setAdapter(BaseMultiItemAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setOnRvItemEventListener(OnRvItemEventListener onRvItemEventListener) {
        this.mOnRvItemEventListener = onRvItemEventListener;
    }

}
