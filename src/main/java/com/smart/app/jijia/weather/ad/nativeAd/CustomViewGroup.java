package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * 广告卡片的外层容器。开启"滑动点击"（setClick(true)）后，在容器内的一次滑动手势结束时，
 * 会对登记的点击View（setView）触发一次点击：快手广告只认触摸事件，因此对它模拟一次按下/抬起，
 * 其他广告直接 performClick。事件本身照常分发给子View。
 */
public class CustomViewGroup extends FrameLayout {
    private static final String TAG = "CustomViewGroup";
    private final int touchSlop;
    @Nullable
    private View clickView;
    private boolean isKs;
    private boolean clickEnabled;
    private float downX;
    private float downY;
    private boolean swiped;

    public CustomViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public CustomViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setView(@Nullable View view) {
        this.clickView = view;
    }

    public void setIsKs(boolean isKs) {
        this.isKs = isKs;
    }

    public void setClick(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop * 3 || Math.abs(ev.getY() - downY) > touchSlop * 3) {
                    swiped = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiped && clickEnabled && clickView != null) {
                    DebugLogUtil.debug(TAG, "swipe click, isKs:" + isKs);
                    performSwipeClick(clickView);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void performSwipeClick(View view) {
        if (isKs) {
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            view.dispatchTouchEvent(down);
            view.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        } else {
            view.performClick();
        }
    }
}
