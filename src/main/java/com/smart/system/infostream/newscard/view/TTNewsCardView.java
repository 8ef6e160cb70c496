package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smart.system.infostream.widget.NewsCardPagerErrorView;

/**
 * Card of a Pangle content channel: a container for the SDK's fragment with the error page over
 * it.
 */
public class TTNewsCardView extends FrameLayout {

    private final FrameLayout mFragmentContainer;
    private final NewsCardPagerErrorView mErrorView;

    public TTNewsCardView(Context context) {
        this(context, null);
    }

    public TTNewsCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTNewsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFragmentContainer = new FrameLayout(context);
        mFragmentContainer.setId(generateViewId());
        addView(mFragmentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mErrorView = new NewsCardPagerErrorView(context);
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getFragmentContainer() {
        return mFragmentContainer;
    }

    public NewsCardPagerErrorView getErrorView() {
        return mErrorView;
    }
}
