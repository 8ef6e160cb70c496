package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Root of a news card page: the list (PullToRefreshRecyclerView) fills it, and the return-top
 * button sits above the list in the bottom right corner.
 */
public class NewsCardView extends RelativeLayout {

    public NewsCardView(Context context) {
        this(context, null);
    }

    public NewsCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PullToRefreshRecyclerView) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                child.setLayoutParams(lp);
            } else if (child instanceof ReturnTopView) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.addRule(ALIGN_PARENT_BOTTOM);
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.rightMargin = margin;
                lp.bottomMargin = margin;
                child.setLayoutParams(lp);
            }
        }
        // Children added later draw above earlier ones; the button must stay over the list.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ReturnTopView) {
                child.bringToFront();
                break;
            }
        }
    }
}
