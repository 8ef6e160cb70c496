package com.smart.app.jijia.weather.widget.nestedrecycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 外层列表的LayoutManager：子列表（信息流）接管滑动时关闭外层的垂直滚动，
 * setCanScrollVertically(true) 再交还给外层。
 */
public class NestedLinearLayoutManager extends LinearLayoutManager {
    private boolean canScrollVertically = true;

    public NestedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically && super.canScrollVertically();
    }
}
