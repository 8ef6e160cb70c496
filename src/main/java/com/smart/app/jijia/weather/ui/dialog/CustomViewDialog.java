package com.smart.app.jijia.weather.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;

/**
 * 显示任意内容View的居中对话框：窗口透明，内容左右各留 margin（dp），可按 radius（dp）裁成圆角。
 */
public class CustomViewDialog extends Dialog {
    private final View contentView;
    private final int marginDp;
    private final int radiusDp;

    private CustomViewDialog(Builder builder) {
        super(builder.activity);
        this.contentView = builder.contentView;
        this.marginDp = builder.marginDp;
        this.radiusDp = builder.radiusDp;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RoundedCornerFrameLayout frame = new RoundedCornerFrameLayout(getContext());
        frame.setRadius(dp(radiusDp));
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        frame.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(frame);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = screenWidth - 2 * dp(marginDp);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;
        private int marginDp = 30;
        private int radiusDp = 0;
        private boolean cancelable = true;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(@NonNull View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** 内容左右的边距，单位dp */
        public Builder setMargin(int marginDp) {
            this.marginDp = marginDp;
            return this;
        }

        /** 内容的圆角半径，单位dp */
        public Builder setRadius(int radiusDp) {
            this.radiusDp = radiusDp;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomViewDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomViewDialog(this);
        }

        public CustomViewDialog build() {
            return create();
        }
    }
}
