package com.smart.system.infostream.module.draw;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.IBaseNews;

import java.util.List;

/**
 * Result of loading videos for the drawer.
 */
public class DrawWidgetLoadMoreResult {
    public final boolean success;
    public final boolean hasMore;
    @Nullable
    private final List<IBaseNews> data;

    public DrawWidgetLoadMoreResult(boolean success, boolean hasMore, @Nullable List<IBaseNews> data) {
        this.success = success;
        this.hasMore = hasMore;
        this.data = data;
    }

    @Nullable
    public List<IBaseNews> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DrawWidgetLoadMoreResult{success=" + success + ", hasMore=" + hasMore
                + ", size=" + (data != null ? data.size() : 0) + '}';
    }
}
