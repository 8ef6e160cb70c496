package com.smart.app.jijia.weather.city.management.sort;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionsAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Reorders the added cities by dragging a row's order handle up or down. The list given here is
 * the adapter's own, so the moved order is what gets saved. The located city keeps its place:
 * it has no handle and other rows cannot be dropped over it. Rows are not swiped away; cities are
 * deleted in edit mode.
 */
public class RegionListItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private List<AddedRegion> regions;
    private InterestedRegionsAdapter adapter;

    public void setRegions(List<AddedRegion> regions) {
        this.regions = regions;
    }

    public void setAdapter(InterestedRegionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isLocated(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return !isLocated(target.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (regions == null || adapter == null || !isValid(from) || !isValid(to)) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(regions, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(regions, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Rows bind their position for clicks, so they are rebound once the drag ends.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (adapter != null && !recyclerView.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Drags start from the order handle only.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    private boolean isValid(int position) {
        return regions != null && position >= 0 && position < regions.size();
    }

    private boolean isLocated(int position) {
        return isValid(position) && regions.get(position).isLocated();
    }
}
