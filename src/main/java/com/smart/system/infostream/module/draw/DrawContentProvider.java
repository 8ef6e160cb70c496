package com.smart.system.infostream.module.draw;

import com.smart.system.commonlib.Consumer;

/**
 * Supplies the videos of a drawer whose content comes from its opener (e.g. search results)
 * instead of the video api.
 */
public interface DrawContentProvider {

    /** The next page of videos. */
    void loadMore(Consumer<DrawWidgetLoadMoreResult> callback);

    /** The first videos; by default the same as the next page. */
    default void loadBaseData(Consumer<DrawWidgetLoadMoreResult> callback) {
        loadMore(callback);
    }
}
