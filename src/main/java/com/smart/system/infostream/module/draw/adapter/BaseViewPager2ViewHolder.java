package com.smart.system.infostream.module.draw.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseViewHolder;

/**
 * A page of the draw (vertical video) pager. The pager finds the holder of a page through the
 * item view's tag, so the constructor tags itemView with it, and tells it when its page gets or
 * loses the selection and how far it is from the selected page.
 */
public class BaseViewPager2ViewHolder<T> extends BaseViewHolder<T> {

    public BaseViewPager2ViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
        itemView.setTag(this);
    }

    /**
     * selected: this page became (true) or stopped being (false) the selected one, while the
     * selection went from fromPosition to toPosition.
     */
    public void processPageSelected(boolean selected, int fromPosition, int toPosition) {
    }

    /**
     * offset: this page's distance to the selected page (negative above it).
     */
    public void processPageOffset(String reason, int offset) {
    }

    /**
     * True when the page consumed the back key.
     */
    public boolean onBackPressed() {
        return false;
    }
}
