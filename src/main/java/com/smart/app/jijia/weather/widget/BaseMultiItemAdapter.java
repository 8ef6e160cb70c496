/*
 * Drives a RecyclerView whose rows run, in order, as header views, one row per entry in items, and
 * an optional trailing load-more row. getItemViewType, getItemId and toDataPosition split adapter
 * positions into these three ranges by subtracting the header count before touching items.
 * Subclasses plug in through createItemViewHolder, getViewType and getItemStableId. Binding gives
 * each holder the adapter, the click listener, its item and the data position rather than the
 * adapter position.
 */
package com.smart.app.jijia.weather.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.widget.LoadMoreView;
import com.smart.system.commonlib.widget.OnRvItemEventListener;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {
    /**
     * Reset in the constructor to the runtime subclass's simple name, so log lines name the
     * concrete adapter.
     */
    protected String tag = BaseMultiItemAdapter.class.getSimpleName();
    protected List<Object> items = new ArrayList<>();
    /**
     * Holders currently showing data: each is added at most once on bind and dropped in
     * onViewRecycled.
     */
    protected List<BaseViewHolder<Object>> boundHolders = new ArrayList<>();
    protected List<BaseViewHolder<Object>> createdHolders = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;
    private final boolean hasLoadMore;
    private LoadMoreView loadMoreView;
    private OnRvItemEventListener itemEventListener;
    /**
     * Keys double as view types: getItemViewType returns the key at each header position, and
     * onCreateViewHolder looks the view up again by that type, so keys must not clash with content
     * types or ITEM_TYPE_LOAD_MORE.
     */
    private SparseArray<View> headerViews = new SparseArray<>();

    public BaseMultiItemAdapter(Context context) {
        this(context, false);

    }

    public BaseMultiItemAdapter(Context context, boolean hasLoadMore) {
        this.tag = this.getClass().getSimpleName();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.hasLoadMore = hasLoadMore;
        if (hasLoadMore) {
            this.loadMoreView = new LoadMoreView(this.context);
            this.loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int getHeadersCount() {
        return this.headerViews.size();
    }

    /**
     * 绑定数据
     *
     * @param holder viewHolder
     * @param item   item Data
     * @param dataPosition data position
     */
    protected void bindViewHolderItem(@NonNull BaseViewHolder<Object> holder, Object item, int dataPosition) {
        holder.onBindViewHolder(item, dataPosition);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position) {
        // 缓存有效的 itemView
        CallbackUtils.addUnique(boundHolders, holder);

        // 将自己传递给 item view
        holder.setAdapter(this);
        holder.setOnRvItemEventListener(this.itemEventListener);

        // With 2 headers and 5 items, adapter position 3 becomes data position 1 and the load-more
        // row becomes -1; the subclass bind runs only when the lookup returns an item.
        int dataPosition = toDataPosition(position);
        final Object item = CallbackUtils.getOrNull(items, dataPosition);
        if (item != null) {
            bindViewHolderItem(holder, item, dataPosition);
        }
    }

    protected BaseViewHolder<Object> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    @NonNull
    public final BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<Object> holder;
        View headerView = this.headerViews.get(viewType);
        // The subclass gets first chance at every view type, header and load-more types included;
        // the fallbacks below run only when it returns null.
        holder = createItemViewHolder(parent, viewType);

        if (holder == null) {
            if (headerView != null) {
                holder = new BaseViewHolder<Object>(this.context, headerView);
            } else if (viewType == ITEM_TYPE_LOAD_MORE) {
                // This type only arises when hasLoadMore added that row, which is also the only
                // case where loadMoreView was built.
                holder = new BaseViewHolder<Object>(this.context, loadMoreView);
            } else {
                // Unknown types get an empty zero-height row, so they take up no space.
                View placeHolderView = new Space(this.context);
                placeHolderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                holder = new BaseViewHolder<Object>(this.context, placeHolderView);
            }
        }

        this.createdHolders.add(holder);

        return holder;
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
    public int getItemCount() {
        int loadMoreCount = 0;
        final int contentCount = this.items.size();
        if (this.hasLoadMore) {
            // The load-more row is hidden while the list is empty: 2 headers, 5 items and
            // load-more give 8 rows, but 2 headers and no items give 2.
            loadMoreCount = contentCount > 0 ? 1 : 0;
        }

        return contentCount + loadMoreCount + getHeadersCount();
    }

    @Override
    public long getItemId(int position) {
        int headersCount = getHeadersCount();
        int contentCount = this.items.size();

        if (position < headersCount) {
            View header = this.headerViews.valueAt(position);
            // A header's id mixes its view-type key with the header view's hash code; the
            // load-more id below mixes the constant with its view's hash.
            return (headerViews.keyAt(position) + "-" + header.hashCode()).hashCode();
        } else if (position < headersCount + contentCount) {
            position -= headersCount;
            // Content ids come from the subclass by data position; the default returns
            // RecyclerView.NO_ID.
            return getItemStableId(position);
        } else {
            return (ITEM_TYPE_LOAD_MORE + "-" + (this.loadMoreView != null ? this.loadMoreView.hashCode() : 0)).hashCode();
        }
    }

    protected long getItemStableId(int position) {
        return RecyclerView.NO_ID;
    }

    protected int getViewType(int dataPosition) {
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        int headersCount = getHeadersCount();
        int contentCount = this.items.size();
        // With 2 headers and 5 items, positions 0-1 return header keys, 2-6 return
        // getViewType(0..4) and 7 returns ITEM_TYPE_LOAD_MORE.
        if (position < headersCount) {
            return this.headerViews.keyAt(position);
        } else if (position < headersCount + contentCount) {
            position -= headersCount;
            return getViewType(position);
        } else {
            return ITEM_TYPE_LOAD_MORE;
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<Object> holder) {
        super.onViewRecycled(holder);
        this.boundHolders.remove(holder);
        holder.onViewRecycled();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@Nullable final List<?> data) {
        Logger.debug(tag, "setData  :" + CallbackUtils.describe(data));
        // Replaces the whole list and then refreshes every row, since no per-item change is worked
        // out.
        this.items.clear();
        CallbackUtils.addAll(this.items, data);

        notifyDataSetChanged();
    }

    public int toDataPosition(int position) {
        int headersCount = getHeadersCount();
        int contentCount = this.items.size();

        int loadMorePosition = getItemCount() - 1;
        // Returns -1 for an empty list and for the load-more row; header positions come out
        // negative, e.g. position 0 with 2 headers gives -2.
        if (contentCount <= 0 || this.hasLoadMore && position == loadMorePosition) {
            return -1;
        }
        return position - headersCount;
    }

    public void setOnRvItemEventListener(OnRvItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * 加载更多 item 的 viewType
     */
    private static final int ITEM_TYPE_LOAD_MORE = 200000;
}
