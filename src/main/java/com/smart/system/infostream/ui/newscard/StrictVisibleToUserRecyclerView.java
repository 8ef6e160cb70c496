/*
 * Tracks which item views of this RecyclerView are on screen and pushes a user-visible hint to
 * each item's holder, found through the view tag when it implements
 * BaseViewHolderStrictVisibleAble. Layout, scroll, child add/remove and resume all schedule one
 * shared check on a main-looper Handler, so bursts of events collapse into a single pass. The
 * check compares the views visible now with the set kept from the previous pass, sends false to
 * holders that left it, and stores the new set. The hint is true only while the view is resumed,
 * and onPause sends false to every tracked holder.
 */
package com.smart.system.infostream.ui.newscard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.Consumer;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.ui.newscard.viewholder.BaseViewHolderStrictVisibleAble;
import com.smart.system.infostream.ui.widget.LifecycleView;

import java.util.ArrayList;

public class StrictVisibleToUserRecyclerView extends RecyclerView implements LifecycleView {

    static final boolean DEBUG = false;

    final String TAG = "StrictVisibleToUserRecyclerView-" + Integer.toHexString(hashCode());

    /**
     * Views that were visible and tagged with a strict-visible holder at the end of the last
     * check; the next check compares against it to know whose hint must drop to false.
     */
    private ArrayList<View> mVisibleToUserViews = new ArrayList<>();
    /**
     * Scratch list for the current pass, cleared before and after each check so it holds nothing
     * between passes.
     */
    private ArrayList<View> mVisibleToUserViewsTemp = new ArrayList<>();

    /**
     * Set by onResume and cleared by onPause; it is ANDed into every hint, so nothing is reported
     * visible while paused even though visible views are still tracked.
     */
    private boolean mIsResumed = false;

    /**
     * Main-looper handler, so every scheduled check runs on the UI thread and a pending check can
     * be cancelled and replaced.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public StrictVisibleToUserRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public StrictVisibleToUserRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrictVisibleToUserRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isResumed() {
        return mIsResumed;
    }

    /**
     * Start time of the last check in elapsedRealtime milliseconds; the lazy scheduling path reads
     * it to decide whether to cancel the pending check.
     */
    private long mLastCheckItemViewVisible = 0;
    private void checkItemViewVisibleToUser(String tag) {
        mLastCheckItemViewVisible = SystemClock.elapsedRealtime();
        this.isInLayout();

        final int childCount = this.getChildCount();

        mVisibleToUserViewsTemp.clear();

        for (int index = 0; index < childCount; index++) {
            final View childView = this.getChildAt(index);
            boolean isVisibleInRecyclerView = this.isVisibleInRecyclerView(childView);
            final Object childViewTag = childView.getTag();
            // Children whose tag is not a strict-visible holder get no hint and are never tracked.
            if (childViewTag instanceof BaseViewHolderStrictVisibleAble) {
                final BaseViewHolderStrictVisibleAble holderStrictVisibleAble = (BaseViewHolderStrictVisibleAble) childViewTag;
                // Every tagged child is told its state on each pass, not only on change; a paused
                // pass sends false but still records visible views.
                holderStrictVisibleAble.setUserVisibleHint(tag, mIsResumed && isVisibleInRecyclerView);
                if (isVisibleInRecyclerView) {
                    mVisibleToUserViewsTemp.add(childView);
                }
            }
        }

        //最后再处理对于用户可见的view
        for(int index = mVisibleToUserViews.size() - 1; index >= 0; index --) {
            // Walks backwards so removing by index does not skip the next entry; a tracked view
            // absent from this pass, because it scrolled out of range or is no longer a child,
            // gets a final false hint and is dropped.
            final View visibleView = mVisibleToUserViews.get(index);
            boolean contains = mVisibleToUserViewsTemp.contains(visibleView);
            if(!contains) {
                final BaseViewHolderStrictVisibleAble viewHolder = (BaseViewHolderStrictVisibleAble) visibleView.getTag();
                viewHolder.setUserVisibleHint(tag,false);
                mVisibleToUserViews.remove(index);
            }
        }

        // Adds newly visible views and skips ones already tracked, so the list holds no
        // duplicates.
        for(int i = 0; i < mVisibleToUserViewsTemp.size(); i++) {
            final View newUserVisibleView = mVisibleToUserViewsTemp.get(i);
            if(!mVisibleToUserViews.contains(newUserVisibleView)) {
                mVisibleToUserViews.add(newUserVisibleView);
            }
        }

        mVisibleToUserViewsTemp.clear();
    }

    private OnChildViewCountChangedListener mOnChildViewCountChangedListener;

    public void setOnChildViewCountChangedListener(OnChildViewCountChangedListener l) {
        mOnChildViewCountChangedListener = l;
    }

    public interface OnChildViewCountChangedListener{
        /**
         * ItemView数量发生变化时回调
         */
        void onChildViewCountChanged(String what, int count);
    }


    /**
     * Compares the child's top and bottom against this view's measured height and needs a positive
     * child height and VISIBLE state. For height 1000: top -200, bottom 300 passes the bottom
     * test; top 1000, bottom 1300 fails all three tests; top -50, bottom 1100 passes the covering
     * test. A child that only touches an edge, such as bottom exactly 0, is not visible.
     */
    private boolean isVisibleInRecyclerView(View view) {
        boolean isVisible = false;
        final int measuredHeight = this.getMeasuredHeight();
        if (View.VISIBLE == view.getVisibility()) {
            int top = view.getTop();
            int bottom = view.getBottom();
            if (bottom > top) {
                if((/*可见的开头在中间*/top > 0 && top < measuredHeight) || (/*可见的结尾在中间*/bottom > 0 && bottom < measuredHeight) || (/*完全可视*/top <= 0 && bottom >= measuredHeight)) {
                    isVisible = true;
                }
            }
        }
        return isVisible;
    }

    /**
     * The single runnable that all scheduling posts; because it is one object, removeCallbacks on
     * it cancels whatever check is pending. Mid-layout child positions may be stale, so the check
     * is pushed back 200 ms instead of running.
     */
    private final Consumer<String> mCheckItemViewVisibleToUserPending = new Consumer<String>() {
        @Override
        public void call(String what) {
            final boolean isInLayout = StrictVisibleToUserRecyclerView.this.isInLayout();
            if(!isInLayout) {
                checkItemViewVisibleToUser(what);
            } else {
                StrictVisibleToUserRecyclerView.this.postCheckItemViewVisibleToUser(what, 200);
            }
        }
    };

    private void postCheckItemViewVisibleToUser(String what, long delayMillis) {
        postCheckItemViewVisibleToUser(what, delayMillis, false);
    }


    /**
     * Debounces checks. In lazy mode, when more than 1500 ms have passed since the last check, the
     * runnable is posted without cancelling any pending one, so a steady stream of layouts cannot
     * postpone the check forever; otherwise any pending check is cancelled and rescheduled
     * delayMillis from now.
     */
    private void postCheckItemViewVisibleToUser(String what, long delayMillis, boolean lazy) {
        final long now = SystemClock.elapsedRealtime();
        final long abs = Math.abs(now - mLastCheckItemViewVisible);
        if(lazy && abs > 1500) {
            mHandler.postDelayed(mCheckItemViewVisibleToUserPending.setArg(what), delayMillis);
        } else {
            mHandler.removeCallbacks(mCheckItemViewVisibleToUserPending);
            mHandler.postDelayed(mCheckItemViewVisibleToUserPending.setArg(what), delayMillis);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout happens often, so it takes the lazy path with a 500 ms delay.
        postCheckItemViewVisibleToUser("onLayout", 500, true);
    }

    @Override
    public void onPause() {
        DebugLogUtil.d(TAG, "onPause 已渲染且用户可见的数据个数: %d", mVisibleToUserViews.size());
        mIsResumed = false;
        // Sends false to every tracked holder but keeps the list, so the first check after resume
        // compares against it as usual.
        for (int index = 0; index < mVisibleToUserViews.size(); index++) {
            final View visibleView = mVisibleToUserViews.get(index);
            BaseViewHolderStrictVisibleAble viewHolder = (BaseViewHolderStrictVisibleAble) visibleView.getTag();
            viewHolder.setUserVisibleHint("RecyclerViewOnPause", false);
        }
    }

    @Override
    public void onResume() {
        DebugLogUtil.d(TAG, "onResume");
        // Only the change from paused to resumed schedules a check, 500 ms later; repeated resumes
        // do nothing.
        if (!mIsResumed) {
            mIsResumed = true;
            postCheckItemViewVisibleToUser("onResume", 500);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Zero delay still goes through the handler, so scroll callbacks arriving before the
        // posted check runs cancel each other and yield one check.
        postCheckItemViewVisibleToUser("onScrolled", 0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A child count change gets a 500 ms debounced check, and the listener, if set, gets the
        // new count right away with the event name.
        postCheckItemViewVisibleToUser("onViewAdded", 500);
        if(mOnChildViewCountChangedListener != null) {
            mOnChildViewCountChangedListener.onChildViewCountChanged("onViewAdded", this.getChildCount());
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        postCheckItemViewVisibleToUser("onViewRemoved", 500);
        if(mOnChildViewCountChangedListener != null) {
            mOnChildViewCountChangedListener.onChildViewCountChanged("onViewRemoved", this.getChildCount());
        }
    }
}
