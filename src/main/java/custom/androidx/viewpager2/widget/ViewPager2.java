package custom.androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of full-size pages: a FrameLayout whose only child (index 0) is the RecyclerView that
 * shows the adapter's items one per page, snapped by a PagerSnapHelper that callers may replace.
 * Page callbacks follow androidx ViewPager2: scroll state (0 idle, 1 dragging, 2 settling), scroll
 * progress, and the selected page (also the first page once the adapter has items).
 */
public class ViewPager2 extends FrameLayout {

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Pages farther than this are jumped to instead of scrolled to smoothly. */
    private static final int MAX_SMOOTH_SCROLL_DISTANCE = 3;

    /** Receives the page events of a ViewPager2; override what is needed. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private final RecyclerView mRecyclerView;
    private final PagerLayoutManager mLayoutManager;
    private PagerSnapHelper mPagerSnapHelper;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem = 0;
    /** The page last reported as selected; NO_POSITION before the first. */
    private int mSelectedItem = RecyclerView.NO_POSITION;
    private int mOffscreenPageLimit = 0;

    public ViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new PagerLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new ScrollEventAdapter());
        addView(mRecyclerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    /** ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    /** Replaces the helper that snaps the list to whole pages. */
    public void setPagerSnapHelper(@NonNull PagerSnapHelper pagerSnapHelper) {
        if (mPagerSnapHelper != null) {
            mPagerSnapHelper.attachToRecyclerView(null);
        }
        mPagerSnapHelper = pagerSnapHelper;
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    /** How many pages on each side of the current one are kept laid out. */
    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(0, limit);
        mRecyclerView.requestLayout();
    }

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mCurrentItem = 0;
        mSelectedItem = RecyclerView.NO_POSITION;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /** Once the adapter is empty, the next items start again with page 0 selected. */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            if (adapter == null || adapter.getItemCount() == 0) {
                mCurrentItem = 0;
                mSelectedItem = RecyclerView.NO_POSITION;
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return mRecyclerView.getAdapter();
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        // Called from View's constructor before the list exists.
        if (mRecyclerView != null) {
            mRecyclerView.setOverScrollMode(overScrollMode);
        }
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Goes to page item, scrolling smoothly when it is near. */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem && mSelectedItem == item) {
            return;
        }
        int distance = Math.abs(item - mCurrentItem);
        dispatchSelected(item);
        if (smoothScroll && distance <= MAX_SMOOTH_SCROLL_DISTANCE) {
            mRecyclerView.smoothScrollToPosition(item);
        } else {
            mRecyclerView.scrollToPosition(item);
        }
    }

    private void dispatchSelected(int position) {
        mCurrentItem = position;
        if (mSelectedItem == position) {
            return;
        }
        mSelectedItem = position;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(position);
        }
    }

    /** The page the snap helper would rest on now, or NO_POSITION. */
    private int findSnapPosition() {
        View snapView = mPagerSnapHelper != null ? mPagerSnapHelper.findSnapView(mLayoutManager) : null;
        return snapView != null ? mLayoutManager.getPosition(snapView) : RecyclerView.NO_POSITION;
    }

    private int pageSize() {
        return mLayoutManager.getOrientation() == ORIENTATION_VERTICAL
                ? mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom()
                : mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    private class ScrollEventAdapter extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageScrollStateChanged(newState);
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int position = findSnapPosition();
                if (position != RecyclerView.NO_POSITION) {
                    dispatchSelected(position);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int first = mLayoutManager.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return;
            }
            View firstView = mLayoutManager.findViewByPosition(first);
            int size = pageSize();
            int offsetPx = 0;
            if (firstView != null) {
                offsetPx = mLayoutManager.getOrientation() == ORIENTATION_VERTICAL
                        ? recyclerView.getPaddingTop() - mLayoutManager.getDecoratedTop(firstView)
                        : recyclerView.getPaddingLeft() - mLayoutManager.getDecoratedLeft(firstView);
            }
            float offset = size > 0 ? (float) offsetPx / size : 0f;
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageScrolled(first, offset, offsetPx);
            }
            // After a layout with items and no page selected yet, the current page is selected.
            if (mSelectedItem == RecyclerView.NO_POSITION && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchSelected(offsetPx == 0 ? first : mCurrentItem);
            }
        }
    }

    /** Lays out the offscreen pages on both sides as extra space. */
    private class PagerLayoutManager extends LinearLayoutManager {
        PagerLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
            if (mOffscreenPageLimit <= 0) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            int extra = pageSize() * mOffscreenPageLimit;
            extraLayoutSpace[0] = extra;
            extraLayoutSpace[1] = extra;
        }
    }
}
