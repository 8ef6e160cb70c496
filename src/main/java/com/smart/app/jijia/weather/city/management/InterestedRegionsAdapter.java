/*
 * Binds the saved-region list to InterestedRegionListItemView rows in a RecyclerView, carrying the
 * edit flag, drag starter and click listener into each row on bind. A touch down on a row's order
 * handle asks the DragStarter to begin a drag. The located region's row also shows its title view,
 * which opens the map screen at that region's latitude and longitude. getRegions returns the same
 * list object that setRegions stored, not a copy.
 */
package com.smart.app.jijia.weather.city.management;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.map.Ditu;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;

import homecard.ItemActionListener;

import v3.DragStarter;

public class InterestedRegionsAdapter extends RecyclerView.Adapter<InterestedRegionsAdapter.ViewHolder> {
    /**
     * Empty until setRegions runs, so the list shows zero rows before the first load.
     */
    private List<AddedRegion> regions = new ArrayList<>();
    /**
     * Read only when a row is bound; setInEdit does not notify, so rows already on screen must be
     * switched by their owner.
     */
    private boolean inEdit;
    private DragStarter dragStarter;
    private ItemActionListener listener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddedRegion region = regions.get(position);
        // Region first, then edit flag, because the row ignores visibility updates until it has a
        // region.
        holder.regionView.setRegion(region);
        holder.regionView.setInEdit(inEdit);
        holder.regionView.setPosition(position);
        holder.regionView.setOnRvItemEventListener(listener);

        // Replaced on every bind so the lambda captures the holder now showing this position.
        holder.regionView.getOrderView().setOnTouchListener((view, event) -> handleOrderTouch(holder, view, event));

        // 如果是当前定位的地址，则显示天图入口
        if (region.isLocated()) {
            holder.regionView.titleView.setVisibility(View.VISIBLE);
            holder.regionView.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Ditu.startActivity(view.getContext(), region.latitude, region.longitude);
                }
            });
        } else {
            // Needed for recycled rows that last showed the located region; its earlier click
            // listener stays but the view is hidden.
            holder.regionView.titleView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        InterestedRegionListItemView v = new InterestedRegionListItemView(viewGroup.getContext());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    public void setRegions(List<AddedRegion> regions) {
        // Keeps the caller's list by reference and redraws every row.
        this.regions = regions;
        notifyDataSetChanged();
    }

    public List<AddedRegion> getRegions() {
        return regions;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
    }

    public void setDragStarter(DragStarter dragStarter) {
        this.dragStarter = dragStarter;
    }

    /**
     * dragStarter must be set before any touch reaches a handle, since ACTION_DOWN calls it
     * directly. Returning false leaves the event unconsumed, and ACTION_UP calls performClick so
     * accessibility click handling still runs for the touch listener.
     */
    private boolean handleOrderTouch(ViewHolder holder, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            dragStarter.startDrag(holder);
            EventTracker.onEvent("citylist_move_success");
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final InterestedRegionListItemView regionView;

        public ViewHolder(@NonNull InterestedRegionListItemView regionView) {
            super(regionView);
            this.regionView = regionView;
        }
    }

    public void setOnRvItemEventListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
