/*
 * Backs a looping banner pager: it holds the data items and, when there is more than one, reports
 * two extra pages so the first and last pages can mirror the opposite ends of the list. Subclasses
 * supply holders through createItemViewHolder and can add per-item work in onItemBind. Every
 * created holder is kept for onDestroy. Bound holders are indexed by pager position so that
 * onPageSelected, which ViewPager2BannerView calls after a page settles, can switch each holder's
 * selected state. A holder is only shown as selected when it is a middle page, never one of the
 * mirror pages.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import exposure.ExposureListener;

public class BannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder> {
    protected List<T> items = new ArrayList<>();
    protected Context context;
    private final int preloadCount = 2;

    private LayoutInflater inflater;
    protected List<BannerViewHolder> holders = new ArrayList<>();
    /**
     * Maps pager position to the holder last bound there; it is read by onPageSelected to push
     * selection state to every tracked holder.
     */
    public HashMap<Integer, BannerViewHolder> positionHolders = new HashMap<>();
    /**
     * Pager position (not data position) of the current page; -1 until the first onPageSelected
     * call.
     */
    public int selectedPosition = -1;

    public BannerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Example with 3 items (5 pages): pager 0 maps to data 2, pager 1 to 0, pager 3 to 2, pager 4
     * to 0.
     */
    public int getRealPosition(int position) {
        return ViewPager2BannerView.toRealPosition(position, getDataCount());
    }


    private ExposureListener exposureListener;
    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base implementation returns null, so a subclass must override createItemViewHolder
        // or the pager gets no holder.
        BannerViewHolder holder = createItemViewHolder(parent, viewType);
        holders.add(holder);
        return holder;
    }

    protected void onItemBind(BannerViewHolder holder, T item, int realPosition, int count) {
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        int realPosition = getRealPosition(position);
        // Mirror pages resolve to the same item as their real counterpart, so an item can be bound
        // to two holders at once.
        T item = items.get(realPosition);

        onItemBind(holder, item, realPosition, getDataCount());
        // Keyed by pager position. A holder's earlier entry is dropped when it is rebound, and
        // entries are not removed when a holder is recycled.
        positionHolders.values().remove(holder);
        positionHolders.put(position, holder);

        holder.setExposureListener(exposureListener);
        holder.onBindViewHolder(item, position);
        // The mirror pages at both ends are always bound as not selected, even when the pager
        // rests on one of them. With a single item, position 0 is also the last page, so that page
        // is bound as not selected too.
        if (selectedPosition == position && position != 0 && position != getItemCount() - 1) {
            holder.onPageSelectedChanged(true, position);
        } else {
            holder.onPageSelectedChanged(false, position);
        }
    }

    protected BannerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    // With more than one item, an extra page is added at each end for looping
    @Override
    public int getItemCount() {
        return getDataCount() > 1 ? getDataCount() + 2 : getDataCount();
    }

    public void onPageSelected(int position) {
        DebugLogUtil.debugFormat("BannerAdapter", "onPageSelected mPageSelectedPosition[%d] ---> position[%d]", selectedPosition, position);
        if (position != selectedPosition) {
            selectedPosition = position;
            DebugLogUtil.debugFormat("BannerAdapter", "onPageSelected mPositionToViewHolder.size:%d", positionHolders.size());
            // Selection on a mirror page is stored but not pushed to holders; the pager jumps to
            // the matching real page, and that page's own selection event updates them.
            if (position != 0 && position != getItemCount() - 1) {
                DebugLogUtil.debug("BannerAdapter", "onPageSelected 不是首尾");
                for (Map.Entry<Integer, BannerViewHolder> entry : positionHolders.entrySet()) {
                    entry.getValue().onPageSelectedChanged(entry.getKey() == position, entry.getKey());
                }
            } else {
                DebugLogUtil.debug("BannerAdapter", "onPageSelected 是首尾");
            }
        }

    }

    @Override
    public void onViewRecycled(@NonNull BannerViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    public void onDestroy() {
        for (int i = 0; i < holders.size(); i++) {
            BannerViewHolder holder = holders.get(i);
            holder.onDestroy();
        }
        // Clearing the list after onDestroy means a second call does nothing; holders created
        // later are tracked again.
        holders.clear();
    }

    public void setData(List<T> data) {
        // A null list is treated as empty, which gives zero pages.
        if (data == null) {
            data = new ArrayList<T>();
        }
        items.clear();
        items.addAll(data);
        // A full rebind; getItemCount changes by more than one when the size crosses 1 (0 to 1
        // page, 2 items to 4 pages).
        notifyDataSetChanged();
    }

    public void setExposureListener(ExposureListener listener) {
        this.exposureListener = listener;
    }
}
