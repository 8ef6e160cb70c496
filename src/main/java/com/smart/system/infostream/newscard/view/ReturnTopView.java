package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 回到顶部按钮。It works with the PullToRefreshRecyclerView next to it in the same parent: it
 * appears once that list is scrolled down by more than its own height, hides again near the top,
 * and a tap scrolls the list back to the first item.
 */
public class ReturnTopView extends FrameLayout {

    @Nullable
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int offset = recyclerView.computeVerticalScrollOffset();
            setVisibility(offset > recyclerView.getHeight() ? VISIBLE : GONE);
        }
    };

    public ReturnTopView(Context context) {
        this(context, null);
    }

    public ReturnTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = dp(44);
        TextView textView = new TextView(context);
        textView.setText("顶部");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xCC333333);
        textView.setBackground(background);
        addView(textView, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    mRecyclerView.stopScroll();
                    mRecyclerView.scrollToPosition(0);
                }
                setVisibility(GONE);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof PullToRefreshRecyclerView) {
                    mRecyclerView = ((PullToRefreshRecyclerView) child).getRecyclerView();
                    mRecyclerView.addOnScrollListener(mOnScrollListener);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
            mRecyclerView = null;
        }
    }
}
