package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseViewHolder;

/**
 * A holder that StrictVisibleToUserRecyclerView tells whether its row is really seen by the user.
 * The list finds the holder through the item view's tag, so the constructor tags itemView with it.
 */
public class BaseViewHolderStrictVisibleAble<T> extends BaseViewHolder<T> {

    private boolean mUserVisible;

    public BaseViewHolderStrictVisibleAble(Context context, @NonNull View itemView) {
        super(context, itemView);
        itemView.setTag(this);
    }

    /**
     * Called on every visibility check of the list; only a change reaches onUserVisibleChanged.
     */
    public void setUserVisibleHint(String tag, boolean isVisibleToUser) {
        if (mUserVisible != isVisibleToUser) {
            mUserVisible = isVisibleToUser;
            onUserVisibleChanged(tag, isVisibleToUser);
        }
    }

    public boolean isUserVisible() {
        return mUserVisible;
    }

    protected void onUserVisibleChanged(String tag, boolean isVisibleToUser) {
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        mUserVisible = false;
    }
}
