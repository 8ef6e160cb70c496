package com.smart.app.jijia.weather.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager：setSwipeEnabled(false) 时不再拦截也不再处理触摸事件，
 * 页面只能通过 setCurrentItem 切换。
 */
public class MainViewPagerForbideMove extends ViewPager {

    /**
     * 上下滑动方向回调：1 向上，2 向下，3 手指抬起或取消。
     */
    public interface TouchMoveListener {
        void onTouchMove(int direction);
    }

    private boolean swipeEnabled = true;

    public MainViewPagerForbideMove(@NonNull Context context) {
        super(context);
    }

    public MainViewPagerForbideMove(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
