package com.smart.system.infostream.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One row of a news list: a news item or an ad place. Counts clicks and strict exposures (shown
 * to the user for long enough) for the stats.
 */
@Keep
public class NewsCardItem implements Serializable {

    private transient int mClickCount;
    private transient int mStrictExpCount;

    public int getItemViewType() {
        return 0;
    }

    /** The view type the list adapters use; ad places may map theirs here. */
    public int getRealItemViewType() {
        return getItemViewType();
    }

    public void addClickCount() {
        mClickCount++;
    }

    public int getClickCount() {
        return mClickCount;
    }

    public void addStrictExpCount() {
        mStrictExpCount++;
    }

    public int getStrictExpCount() {
        return mStrictExpCount;
    }
}
