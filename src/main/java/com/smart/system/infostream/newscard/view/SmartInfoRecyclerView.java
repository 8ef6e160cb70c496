package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.smart.system.infostream.ui.newscard.StrictVisibleToUserRecyclerView;

/**
 * The lists of the news pages: a StrictVisibleToUserRecyclerView (rows told when the user really
 * sees them, paused and resumed with the page) without the over-scroll glow.
 */
public class SmartInfoRecyclerView extends StrictVisibleToUserRecyclerView {

    public SmartInfoRecyclerView(Context context) {
        this(context, null);
    }

    public SmartInfoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartInfoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
