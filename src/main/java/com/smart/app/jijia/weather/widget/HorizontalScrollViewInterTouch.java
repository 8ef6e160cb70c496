/*
 * Horizontal scroller that, once a drag passes the system touch slop, asks its parent and the
 * nearest enclosing ViewPager not to intercept, so the swipe scrolls this view instead of turning
 * the page. mIsDragging limits the request to once per gesture.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

/**
 * 处理水平滚动view与viewPaper滚动冲突
 */
public class HorizontalScrollViewInterTouch extends HorizontalScrollView {
    public HorizontalScrollViewInterTouch(Context context) {
        this(context, null);
    }

    public HorizontalScrollViewInterTouch(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HorizontalScrollViewInterTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Minimum travel in pixels before a move counts as a drag, scaled for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface ScrollChangeListener {
    }

    private int touchSlop;
    private int activePointerId = -1;
    private boolean mIsDragging = false;
    private int downX;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass still performs the scroll; the method returns true in every case, so this
        // view consumes each event it receives.
        super.onTouchEvent(ev);
        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = (int) ev.getX();
                this.mIsDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int x = (int) ev.getX();
                // E.g. a down at x=200 with a touch slop of 8, then a move to x=190, gives deltaX
                // 10, which crosses the slop and triggers the requests; either direction counts.
                final int deltaX = this.downX - x;
                if (!this.mIsDragging
                        && Math.abs(deltaX) > this.touchSlop) {
                    ViewParent parent = this.getParent();
                    if (parent != null) {
                        // 外部ViewPaper 不拦截
                        parent.requestDisallowInterceptTouchEvent(true);

                        // 因为HorizontalScrollViewInterTouch有可能嵌套多层布局，需要逐级向上递归
                        while (parent != null) {
                            // The walk starts from the grandparent, since the direct parent was
                            // already asked; if no ViewPager is found the loop ends with parent
                            // null and the check below fails.
                            parent = parent.getParent();
                            if (parent instanceof ViewPager) {
                                break;
                            }
                        }

                        // 找到最终的ViewPager，请求不拦截
                        if (parent instanceof ViewPager) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    this.mIsDragging = true;
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                // Also reset on ACTION_DOWN, so the next gesture can make the request again.
                this.mIsDragging = false;
                break;
            }
        }

        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setHorizontalScrollViewChangeListener(ScrollChangeListener listener) {

    }
}
