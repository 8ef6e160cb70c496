package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.widget.nestedrecycler.NestedLinearLayoutManager;

/**
 * 首页城市天气的外层列表。滚动时把所属城市和滚动距离告诉页面（用于标题栏渐变）；
 * setNeedNested(true) 后，最后一项（信息流）顶到列表顶部时进入"子View区域"：外层停止垂直滚动，
 * 由内层列表接管；内层回到顶部后继续下拉则交还给外层。
 */
public class OuterRecyclerViewDispatchTouch extends RecyclerView {

    /** 外层列表的滚动回调 */
    public interface OuterScrollListener {
        void onRegionScrollChanged(AddedRegion region, int scrollY);

        void onScrollStateChanged(int state);
    }

    /** 进入/离开子View（信息流）区域的回调 */
    public interface TouchMoveListener {
        void onEnterChildViewZone(boolean isEnter);
    }

    private AddedRegion addedRegion;
    private OuterScrollListener outerScrollListener;
    private TouchMoveListener touchMoveListener;
    private boolean needNested;
    private boolean inChildZone;
    private float lastY;

    public OuterRecyclerViewDispatchTouch(@NonNull Context context) {
        this(context, null);
    }

    public OuterRecyclerViewDispatchTouch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OuterRecyclerViewDispatchTouch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAddedRegion(AddedRegion addedRegion) {
        this.addedRegion = addedRegion;
    }

    public void setOuterRecyclerViewScrollChange(@Nullable OuterScrollListener listener) {
        this.outerScrollListener = listener;
    }

    public void setTouchMoveListener(@Nullable TouchMoveListener listener) {
        this.touchMoveListener = listener;
    }

    public void setNeedNested(boolean needNested) {
        this.needNested = needNested;
        if (!needNested) {
            setChildZone(false);
        }
    }

    /** 布局参数中的上边距，没有时为0 */
    public int getTopMargin() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            return ((MarginLayoutParams) params).topMargin;
        }
        return 0;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (outerScrollListener != null) {
            outerScrollListener.onRegionScrollChanged(addedRegion, computeVerticalScrollOffset());
        }
        if (needNested && !inChildZone && dy > 0 && lastItemReachedTop()) {
            setChildZone(true);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // 在子View区域内下拉，且内层列表已到顶部：交还给外层
                if (inChildZone && dy > 0) {
                    RecyclerView inner = findInnerList(getLastChild());
                    if (inner == null || !inner.canScrollVertically(-1)) {
                        setChildZone(false);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setChildZone(boolean enter) {
        if (inChildZone == enter) {
            return;
        }
        inChildZone = enter;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof NestedLinearLayoutManager) {
            ((NestedLinearLayoutManager) layoutManager).setCanScrollVertically(!enter);
        }
        if (enter) {
            stopScroll();
        }
        if (touchMoveListener != null) {
            touchMoveListener.onEnterChildViewZone(enter);
        }
    }

    @Nullable
    private View getLastChild() {
        int count = getChildCount();
        return count > 0 ? getChildAt(count - 1) : null;
    }

    private boolean lastItemReachedTop() {
        View last = getLastChild();
        Adapter<?> adapter = getAdapter();
        if (last == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        return getChildAdapterPosition(last) == adapter.getItemCount() - 1 && last.getTop() <= 0;
    }

    @Nullable
    private static RecyclerView findInnerList(@Nullable View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findInnerList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
