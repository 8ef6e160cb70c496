/*
 * Watches each touch passing through this layout, leaving dispatch unchanged, and reports vertical
 * swipes to the listener: 1 for up, 2 for down, and 3 when the finger lifts or the gesture is
 * cancelled.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * 分发触摸事件时回调上下滑动方向
 */
public class CustomRelativeLayout extends RelativeLayout {

    private MainViewPagerForbideMove.TouchMoveListener touchMoveListener;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchMoveListener(MainViewPagerForbideMove.TouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }

    float downX;
    float downY;

    /**
     * -1 means nothing reported yet, 1 follows an up report and 2 a down report; it keeps the same
     * direction from being reported on every move.
     */
    int scrollDirection = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DebugLogUtil.debug("CustomRelativeLayout","dispatchTouchEvent" + ev.getAction());
        float dx;
        float dy;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Cleared on each new gesture, so the first qualifying move is reported even if it
                // repeats the last direction.
                scrollDirection = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Offsets are measured in pixels from the down point, not from the previous move.
                dx = currentX - downX;
                dy = currentY - downY;

                // Moves more horizontal than vertical report nothing; otherwise a vertical offset
                // over 50 px fires once per direction. E.g. with a down at y=300, a move to y=240
                // with dx=10 reports 1; later upward moves stay silent until the finger passes
                // y=350, which reports 2.
                if (Math.abs(dx) > Math.abs(dy)) {

                } else if (scrollDirection != 1 && dy < 0 && Math.abs(dy) > 50){
                    //向上滑动
                    DebugLogUtil.debug("CustomRelativeLayout","dispatchTouchEvent..UP");
                    if (touchMoveListener != null) {
                        touchMoveListener.onTouchMove(1);
                    }
                    scrollDirection = 1;
                } else if (scrollDirection != 2 && dy > 0 && Math.abs(dy) > 50){
                    scrollDirection = 2;
                    //向下滑动
                    if (touchMoveListener != null) {
                        touchMoveListener.onTouchMove(2);
                    }
                    DebugLogUtil.debug("CustomRelativeLayout","dispatchTouchEvent..DOWN");
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchMoveListener != null) {
                    touchMoveListener.onTouchMove(3);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchMoveListener != null) {
                    touchMoveListener.onTouchMove(3);
                }
                break;
            default:
                break;
        }

        // Always hands the event on to the normal dispatch, so children still receive it.
        return super.dispatchTouchEvent(ev);
    }
}
