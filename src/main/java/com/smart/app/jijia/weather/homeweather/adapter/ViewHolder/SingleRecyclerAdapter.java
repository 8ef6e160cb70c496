/*
 * A base adapter for lists whose rows all come from one layout resource. onCreateViewHolder
 * inflates layoutId for every row and attaches click, long-click and child-view listeners.
 * onBindViewHolder hands each data item, with its position, to the subclass's bindItem. The item
 * count is the size of data, or zero while data is null.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

public abstract class SingleRecyclerAdapter<D> extends RecyclerView.Adapter<SingleRecyclerAdapter.BaseSingleRecyclerVH> {
    private List<D> data;
    private int layoutId;
    private HashSet<Integer> childClickIds;

    @NonNull
    @Override
    public BaseSingleRecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseSingleRecyclerVH holder = new BaseSingleRecyclerVH(
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)
        );

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Each id in childClickIds must exist in the inflated layout, because the found view is
        // used without a null check.
        for (int id : childClickIds) {
            holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return holder;
    }

    public abstract void bindItem(BaseSingleRecyclerVH holder, D item, int pos);

    @Override
    public void onBindViewHolder(@NonNull BaseSingleRecyclerVH holder, int pos) {
            // data is indexed directly; binding is reached only when data is non-null and pos is
            // within its size, since getItemCount reports zero for null data.
            bindItem(holder, data.get(pos), pos);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Item点击接口
     *
     * @param <D> 实体类
     */
    public interface ItemClickListener<D> {
    }

    /**
     * item长点击接口
     */
    public interface ItemLongClickListener {
    }

    /**
     * Item子控件点击接口
     */
    public interface ChildClickListener {
    }

    /**
     * Row holder shared by every subclass; each instance keeps its own SparseArray of views.
     */
    public static class BaseSingleRecyclerVH extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public BaseSingleRecyclerVH(@NonNull View itemView) {
            super(itemView);
        }

    }
}
