/*
 * Error overlay: show sets an icon, a message and a retry click listener and makes the view
 * visible, and hide clears all three and sets it GONE. While visible it intercepts and consumes
 * every touch, so neither its children nor views beneath it react; only its own click listener
 * does.
 */
package com.smart.app.jijia.weather.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangtu.largeFontWeather.R;

public class ErrorPageView extends FrameLayout {
    // 当前状态 0初始 2错误
    private int state;
    private final ImageView iconView;
    private final TextView messageView;
    private Animator rotateAnimator;
    private ViewGroup contentContainer;

    public ErrorPageView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.error_page_view, this, true);
        contentContainer = findViewById(com.kwad.sdk.R.id.content);
        iconView = findViewById(R.id.iv);
        messageView = findViewById(R.id.tv);

        // One full turn per second, restarting from 0 without end at a constant speed.
        ObjectAnimator animator = (ObjectAnimator) ObjectAnimator.ofFloat(iconView, "rotation", 0, 360).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator = animator;
    }

    private void resetIconRotation() {
        // Stops any running spin and sets the icon upright, so both show and hide leave it at 0
        // degrees.
        if (this.rotateAnimator.isRunning()) {
            this.rotateAnimator.cancel();
        }
        this.iconView.setRotation(0);
    }

    public void hide() {
        this.setOnClickListener(null);
        this.iconView.setImageDrawable(null);
        this.messageView.setText(null);
        resetIconRotation();
        setState(0);
        this.setVisibility(GONE);
    }

    /**
     * 显示错误提示
     *
     * @param message  错误说明
     * @param iconId   提示图标
     * @param listener 点击刷新监听
     */
    public void show(String message, @DrawableRes int iconId, View.OnClickListener listener) {
        setState(2);
        this.setOnClickListener(listener);
        this.iconView.setImageResource(iconId);
        this.messageView.setText(message);
        resetIconRotation();
        this.setVisibility(VISIBLE);
    }

    private void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true whatever the superclass says keeps touches from reaching child views;
        // they go to onTouchEvent instead.
        super.onInterceptTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass call still runs click handling for the listener set in show, while
        // returning true keeps the touch from reaching views underneath.
        super.onTouchEvent(event);
        return true;
    }
}
