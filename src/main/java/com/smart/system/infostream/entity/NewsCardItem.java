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
    /** The view type the row is drawn with when it differs from its own; null: its own. */
    private transient Integer mRealRenderItemViewType;

    public int getItemViewType() {
        return 0;
    }

    /** The view type the list adapters use: the render view type when one is set. */
    public int getRealItemViewType() {
        return mRealRenderItemViewType != null ? mRealRenderItemViewType : getItemViewType();
    }

    public Integer getRealRenderItemViewType() {
        return mRealRenderItemViewType;
    }

    public void setRealRenderItemViewType(Integer realRenderItemViewType) {
        mRealRenderItemViewType = realRenderItemViewType;
    }

    public void addClickCount() {
        mClickCount++;
    }

    public void addStrictExpCount() {
        mStrictExpCount++;
    }

    public int getStrictExpCount() {
        return mStrictExpCount;
    }
}
