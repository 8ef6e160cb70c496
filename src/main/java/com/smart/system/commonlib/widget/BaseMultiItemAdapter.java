/*
 * RecyclerView adapter base that shows header views first, then data items, then one load-more row
 * when load-more is enabled and there is at least one item. Adapter positions become data
 * positions by subtracting the header count. View types come from header keys, from the subclass's
 * getViewType, or from a fixed load-more type. Holders come from onItemCreateViewHolder, falling
 * back to a header view, the load-more view or an empty Space. Created and bound holders are
 * tracked so lifecycle calls can be forwarded, and setRecyclerView must precede removeItem and
 * notifyItemChanged(Object).
 */
package com.smart.system.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CallbackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.Logger;

public abstract class BaseMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {
    /* Header 的 ItemType */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    /* LoadMoreView */
    private static final int BASE_ITEM_TYPE_LOAD_MORE = 200000;

    /**
     * Fixed at construction; when true the load-more row is counted only while mData holds at
     * least one item.
     */
    private final boolean mSupportLoadMore;

    /**
     * Replaced in the constructor by the runtime subclass name, so log lines name the concrete
     * adapter.
     */
    protected String TAG = BaseMultiItemAdapter.class.getSimpleName();
    protected Context mContext;

    protected LayoutInflater layoutInflater;

    /** 分页加载更多view */
    private LoadMoreView mLoadMoreView;

    protected RecyclerView mRecyclerView;
    private OnRvItemEventListener mOnRvItemEventListener;

    /** 数据 */
    protected List<Object> mData = new ArrayList<>();

    /**
     * Holders currently bound: added once in onBindViewHolder, removed in onViewRecycled, and the
     * targets of onPause and onResume.
     */
    protected List<BaseViewHolder<Object>> mAddedViewHolders = new ArrayList<>();
    /**
     * Every holder ever created, kept until onDestroy tells each of them to release and then
     * empties the list.
     */
    protected List<BaseViewHolder<Object>> mAllViewHolders = new ArrayList<>();

    //用来排放显示在顶部的view
    private SparseArray<View> mHeaderViews = new SparseArray<>();

    /** position与viewHolder的映射表 */
    private HashMap<Integer, BaseViewHolder> mPositionToViewHolder = new HashMap<>();

    public BaseMultiItemAdapter(Context context) {
        this(context, false);
    }

    public BaseMultiItemAdapter(Context context, boolean supportLoadMore) {
        TAG = getClass().getSimpleName();

        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);

        mSupportLoadMore = supportLoadMore;
        // Without load-more the view is never created, so getLoadMoreUIHandler returns null.
        if (mSupportLoadMore) {
            mLoadMoreView = new LoadMoreView(mContext);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            mLoadMoreView.setLayoutParams(layoutParams);
        }
    }

    public void addData(@Nullable List<?> data) {
        if (Logger.DEBUG)
            Logger.log(TAG, "addData  :" + CallbackUtils.describe(data));

        // Input that CallbackUtils.isEmpty reports as empty returns before any change or
        // notification.
        if (CallbackUtils.isEmpty(data)) {
            return;
        }

        // New items go after the headers and the existing data. With 2 headers and 5 items,
        // insertion starts at 7, and the load-more row stays after them. The count inserted is
        // what getItemCount gains, so into an empty list the load-more row comes in too.
        int positionStart = mData.size() + getHeadersCount();
        int countBefore = getItemCount();

        mData.addAll(data);

        notifyItemRangeInserted(positionStart, getItemCount() - countBefore);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearAllData() {
        // Headers stay; with no data the load-more row also leaves the count.
        mData.clear();
        notifyDataSetChanged();
    }

    public void onDestroy() {
        // Covers every created holder, bound or not; mAddedViewHolders is left as it is.
        for (int i = 0; i < mAllViewHolders.size(); i++) {
            BaseViewHolder viewHolder = mAllViewHolders.get(i);
            viewHolder.onDestroy();
        }
        mAllViewHolders.clear();
    }

    public void onPause() {
        for (int i = 0; i < mAddedViewHolders.size(); i++) {
            BaseViewHolder viewHolder = mAddedViewHolders.get(i);
            viewHolder.onPause();
        }
    }

    public void onResume() {
        for (int i = 0; i < mAddedViewHolders.size(); i++) {
            BaseViewHolder viewHolder = mAddedViewHolders.get(i);
            viewHolder.onResume();
        }
    }

    /**
     * 滚动事件
     */
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    }

    public void removeItem(@Nullable Object item) {
        if (Logger.DEBUG)
            Logger.log(TAG, "removeItem item:" + item);

        if (item == null || mRecyclerView == null) {
            return;
        }
        // Matching uses equals, and the first equal element is the one removed below.
        int index = mData.indexOf(item);

        if (Logger.DEBUG)
            Logger.log(TAG, "removeItem index:" + index);

        if (index == -1) {
            return;
        }

        // During a layout pass the call is posted again after 200 ms, repeating until layout ends;
        // the item is looked up afresh each time.
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeItem(item);
                }
            }, 200);
        } else {
            // The count removed is what getItemCount loses, so the load-more row goes with the
            // last item.
            int countBefore = getItemCount();
            mData.remove(item);
            // toAdapterPosition adds the header count: with 2 headers, data index 3 is row 5.
            notifyItemRangeRemoved(toAdapterPosition(index), countBefore - getItemCount());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@Nullable List<?> data) {
        if (Logger.DEBUG)
            Logger.log(TAG, "setData  :" + CallbackUtils.describe(data));

        mData.clear();
        CallbackUtils.addAll(mData, data);
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        // No notification is sent, so a header added after rows are shown reaches the list with
        // the next refresh such as setData.
        mHeaderViews.put(BASE_ITEM_TYPE_HEADER + mHeaderViews.size(), headerView);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<Object> viewHolder, int position) {
        // addIfAbsent keeps a holder that is bound again from being listed twice.
        CallbackUtils.addIfAbsent(mAddedViewHolders, viewHolder);
        //保存映射关系.
        mPositionToViewHolder.put(position, viewHolder);

        // Adapter and listener are handed over on every bind, so a later listener reaches each
        // holder at its next bind.
        viewHolder.setAdapter(this);
        viewHolder.setOnRvItemEventListener(mOnRvItemEventListener);

        // Header rows give a negative data position (2 headers: row 0 gives -2) and the load-more
        // row -1; only a non-null item reaches onItemBindViewHolder.
        int dataPosition = toDataPosition(position);
        Object data = CallbackUtils.getSafely(mData, dataPosition);
        if (data == null) {
            return;
        }

        onItemBindViewHolder(viewHolder, data, dataPosition);
    }

    @NonNull
    @Override
    public final BaseViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A subclass holder wins; null falls back to the load-more view, a header view, or an
        // empty row.
        BaseViewHolder<Object> viewHolder = onItemCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            if (viewType == BASE_ITEM_TYPE_LOAD_MORE) {
                // The adapter has one load-more view and a view can have only one parent, so it is
                // detached first.
                ViewParent vp = mLoadMoreView.getParent();
                if (vp instanceof ViewGroup) {
                    ((ViewGroup)vp).removeView(mLoadMoreView);
                }
                viewHolder = new BaseViewHolder<>(mContext, mLoadMoreView);
            } else {
                View view = mHeaderViews.get(viewType);
                if (view != null) {
                    //为了复用view
                    ViewParent vp = view.getParent();
                    if (vp instanceof ViewGroup) {
                        ((ViewGroup)vp).removeView(view);
                    }
                    viewHolder = new BaseViewHolder<>(mContext, view);
                } else {
                    // Any other type with no holder becomes a zero-height Space, so it takes no
                    // room.
                    View space = new Space(mContext);
                    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
                    space.setLayoutParams(lp);
                    viewHolder = new BaseViewHolder<>(mContext, space);
                }
            }
        }

        mAllViewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<Object> viewHolder) {
        super.onViewAttachedToWindow(viewHolder);

        viewHolder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<Object> viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);

        viewHolder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<Object> viewHolder) {
        super.onViewRecycled(viewHolder);

        //清除映射关系
        mAddedViewHolders.remove(viewHolder);

        mPositionToViewHolder.remove(viewHolder.getViewHolderPosition());
        viewHolder.onViewRecycled();
    }

    protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> viewHolder, Object item, int position) {
        // Default binding passes the item and its data position, not the adapter position.
        viewHolder.onBindViewHolder(item, position);
    }

    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    public final List<Object> getData() {
        // The live list, not a copy; changes made through it send no notification.
        return mData;
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 5 items and load-more the count is 8; with no items it is 2.
        int count = mData.size();
        if (mSupportLoadMore) {
            count = count > 0 ? count + 1 : count;
            return count + getHeadersCount();
        } else {
            return count + getHeadersCount();
        }
    }

    protected long getItemStableId(int position) {
        // Default -1 becomes the id of every data row through getItemId.
        return -1;
    }

    /**
     * header、数据项与加载更多项分别生成各自的 itemId.
     */
    @Override
    public long getItemId(int position) {
        int headersCount = getHeadersCount();
        int dataBeginPosition = headersCount;
        int dataEndPosition = dataBeginPosition + mData.size();
        long itemId;
        // Header and load-more ids hash the type key with the view's hashCode; data rows use
        // getItemStableId with the data position.
        if (position < dataBeginPosition) {
            View headerView = mHeaderViews.valueAt(position);
            itemId = (mHeaderViews.keyAt(position) + "-" + headerView.hashCode()).hashCode();
        } else if (position < dataEndPosition) {
            itemId = getItemStableId(position - dataBeginPosition);
        } else {
            itemId = (BASE_ITEM_TYPE_LOAD_MORE + "-" + (mLoadMoreView != null ? mLoadMoreView.hashCode() : 0)).hashCode();
        }
        return itemId;
    }

    public LoadMoreUiHandler getLoadMoreUIHandler() {
        return mLoadMoreView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * @Description 根据position, 寻找对应的viewHolder.
     */
    @Nullable
    public BaseViewHolder getViewHolderByPosition(int position) {
        // Null when no holder stands at that adapter position. Rows shift without a rebind when
        // an item before them is removed, so a holder is matched by the position it has now.
        for (BaseViewHolder holder : mPositionToViewHolder.values()) {
            if (holder.getAdapterPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    /**
     * 根据dataPosition返回不同的viewType
     */
    protected int getViewType(int dataPosition) {
        // Default -1 gives every data row the same view type.
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        int headersCount = getHeadersCount();
        int dataBeginPosition = headersCount;
        int dataEndPosition = dataBeginPosition + mData.size();

        // With 2 headers and 5 items: rows 0 and 1 give 100000 and 100001, rows 2 to 6
        // getViewType(0..4), row 7 gives 200000.
        if (position < dataBeginPosition) {
            return mHeaderViews.keyAt(position);
        } else if (position < dataEndPosition) {
            return getViewType(position - dataBeginPosition);
        } else {
            return BASE_ITEM_TYPE_LOAD_MORE;
        }
    }

    /**
     * @Description 刷新 item
     */
    public void notifyItemChanged(@Nullable Object item) {
        if (Logger.DEBUG)
            Logger.log(TAG, "notifyItemChanged item:" + item);

        if (item == null || mRecyclerView == null) {
            return;
        }
        int index = mData.indexOf(item);

        if (Logger.DEBUG)
            Logger.log(TAG, "notifyItemChanged index:" + index);

        if (index == -1) {
            return;
        }

        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.postDelayed(() -> notifyItemChanged(item), 200);
        } else {
            // The int argument selects RecyclerView's own notifyItemChanged(int), not this
            // overload.
            notifyItemChanged(toAdapterPosition(index));
        }
    }

    /**
     * @Description 转化成position
     */
    public int toAdapterPosition(int dataPosition) {
        return dataPosition + getHeadersCount();
    }

    /**
     * @Description 转化成数据位置, 无对应数据时返回 -1
     */
    public int toDataPosition(int adapterPosition) {
        int headerSize = getHeadersCount();
        int size = mData.size();
        int count = getItemCount();

        // With 2 headers, 5 items and load-more: row 7 gives -1, row 3 gives 1, row 0 gives -2.
        if (size == 0) {
            return -1;
        } else if (mSupportLoadMore && adapterPosition == count-1) {
            return -1;
        } else {
            return adapterPosition - headerSize;
        }
    }

    public void setOnRvItemEventListener(OnRvItemEventListener onRvItemEventListener) {
        this.mOnRvItemEventListener = onRvItemEventListener;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        // Until this is called removeItem and notifyItemChanged(Object) return without doing
        // anything.
        this.mRecyclerView = recyclerView;
    }
}
