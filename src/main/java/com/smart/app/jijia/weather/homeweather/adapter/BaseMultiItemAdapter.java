/*
 * Base RecyclerView adapter that keeps a flat list of items of any type and hands each one to a
 * BaseViewHolder, which does the binding, while subclasses supply the holders. Every bound holder
 * is tracked until it is recycled, so onPause, onResume and onDestroy reach the holders in use.
 * removeItem needs setRecyclerView to have been called first.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.system.commonlib.CallbackUtils;

import java.util.ArrayList;
import java.util.List;

import homecard.ItemActionListener;

public abstract class BaseMultiItemAdapter  extends RecyclerView.Adapter<BaseViewHolder<Object>> {
    /**
     * The adapter keeps its own list: setData and setDataOnly clear it and refill it through
     * CallbackUtils.addAll instead of adopting the caller's list.
     */
    protected List<Object> items = new ArrayList<>();
    protected List<BaseViewHolder<Object>> holders = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;
    protected RecyclerView recyclerView;

    public BaseMultiItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike setData there is no notifyDataSetChanged, so the caller must notify the RecyclerView
     * or it keeps drawing the old rows.
     */
    public void setDataOnly(@Nullable List items) {
        DebugLogUtil.debug("BaseMultiItemAdapter", "setDataOnly  :"+ CallbackUtils.sizeOf(items));
        this.items.clear();
        CallbackUtils.addAll(this.items, items);
    }


    public final void removeItem(@Nullable Object item) {
        DebugLogUtil.debug("BaseMultiItemAdapter", "removeItem item:"+ item);
        // Does nothing for a null item or before setRecyclerView; indexOf compares with equals, so
        // the first equal item is removed.
        if ((item!=null) && (recyclerView != null)) {
            int index = items.indexOf(item);
            DebugLogUtil.debug("BaseMultiItemAdapter", "removeItem index:"+ index);
            if (index != -1) {
                // RecyclerView throws IllegalStateException if the adapter is changed during a
                // layout pass, so the removal is retried 200 ms later, looking the index up
                // afresh.
                if (recyclerView.isComputingLayout()) {
                    // Retry once the RecyclerView has finished its layout pass
                    recyclerView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            removeItem(item);
                        }
                    }, 200L);
                } else {
                    items.remove(item);
                    // Example: with items [A, B, C], removeItem(B) finds index 1, removes B and
                    // reports position 1, so C slides up without a full rebind.
                    notifyItemRemoved(index);
                }
            }
        }
    }

    public void onDestroy() {
        for (int i = 0; i < holders.size(); i++) {
            BaseViewHolder p = holders.get(i);
            p.onDestroy();
        }
        holders.clear();
    }

    public void setData(@Nullable List items) {

        DebugLogUtil.debug("BaseMultiItemAdapter", "setData  :"+ CallbackUtils.sizeOf(items));
        this.items.clear();
        CallbackUtils.addAll(this.items, items);
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position) {
        // The holder is registered and given the adapter and current listener on every bind,
        // before it binds its item.
        CallbackUtils.add(this.holders, holder);
        holder.setAdapter(this);
        holder.setListener(itemActionListener);
        holder.onBindViewHolder(this.items.get(position), position);
    }

    /**
     * A payload bind here does a full bind. Subclasses that support partial updates
     * override this.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<Object> holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<Object> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<Object> holder) {
        super.onViewRecycled(holder);
        // Dropped here so that onPause, onResume and onDestroy stop reaching a holder that no
        // longer shows an item.
        this.holders.remove(holder);
        holder.onViewRecycled();
    }


    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private ItemActionListener itemActionListener;

    public void setItemActionListener(ItemActionListener listener) {
         this.itemActionListener = listener;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void onPause() {
        for (int i = 0; i < holders.size(); i++) {
            BaseViewHolder p = holders.get(i);
            p.onPause();
        }
    }

    public void onResume() {
        for (int i = 0; i < holders.size(); i++) {
            BaseViewHolder p = holders.get(i);
            p.onResume();
        }
    }
}
