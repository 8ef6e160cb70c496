// Stand-in for the maker's ad layer (com.smart.system.advertisement.TTGroMorePackage.view): the info
// part of a self-drawn native ad, and the views of it that take clicks.
package com.smart.system.advertisement.TTGroMorePackage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.system.advertisement.AdBaseData;

import java.util.ArrayList;
import java.util.List;

public class SmartNativeADUnifiedAdInfoView extends LinearLayout {

    public SmartNativeADUnifiedAdInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the ad's title as this view's description. */
    public void setAdInfo(AdBaseData data) {
        setContentDescription(data != null ? data.getTitle() : null);
    }

    /** A new list each call, holding this view; callers may add their own views to it. */
    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        views.add(this);
        return views;
    }

    /** A new list each call; this view has no creative (call-to-action) view of its own. */
    public List<View> getCreativeViews() {
        return new ArrayList<>();
    }
}
