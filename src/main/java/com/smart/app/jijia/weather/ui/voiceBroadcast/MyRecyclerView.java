package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 播报卡片里的段落列表。setDisableTouchEvent(true) 后列表不接收任何触摸，用户无法把列表滑离正在朗读的段落，
 * 触摸交给外层卡片处理（点击卡片即停止播报）；代码滚动不受影响。
 */
public class MyRecyclerView extends RecyclerView {
    private boolean disableTouchEvent;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisableTouchEvent(boolean disableTouchEvent) {
        this.disableTouchEvent = disableTouchEvent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableTouchEvent) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
