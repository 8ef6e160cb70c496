/*
 * A TabLayout that copies each change of its own scroll offset onto a linked TabLayout via
 * scrollTo, keeping the two strips aligned.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class RelatedTabLayout extends TabLayout {
    private TabLayout relateScrollView;

    public RelatedTabLayout(Context context) {
        super(context);
    }

    public RelatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // With no linked layout set, scrolling affects only this one. The link is one-way, so
        // scrolling the linked layout does not move this one through this code.
        if (relateScrollView != null) {
            relateScrollView.scrollTo(l, t);
        }
    }

    public void setRelateScrollView(TabLayout relateScrollView) {
        this.relateScrollView = relateScrollView;
    }
}
