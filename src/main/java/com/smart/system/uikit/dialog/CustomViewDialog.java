package com.smart.system.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.uikit.round.RoundFrameLayout;

/**
 * Centered dialog on a transparent window that shows a caller's view. The width is either given
 * (pixels, or a ViewGroup.LayoutParams constant such as -1 for match_parent) or the screen width
 * less a margin (dp) on each side; a radius (dp) rounds the view's corners.
 */
public class CustomViewDialog extends Dialog {

    private CustomViewDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private static final int UNSET = Integer.MIN_VALUE;

        private final Context mContext;
        private View mContentView;
        private boolean mCancelable = true;
        private Boolean mCanceledOnTouchOutside;
        private int mWidth = UNSET;
        private int mMarginDp = UNSET;
        private int mRadiusDp;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnKeyListener mOnKeyListener;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setContentView(@NonNull View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setMargin(int marginDp) {
            mMarginDp = marginDp;
            return this;
        }

        public Builder setRadius(int radiusDp) {
            mRadiusDp = radiusDp;
            return this;
        }

        public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnKeyListener(@Nullable DialogInterface.OnKeyListener listener) {
            mOnKeyListener = listener;
            return this;
        }

        public CustomViewDialog create() {
            return build();
        }

        public CustomViewDialog build() {
            CustomViewDialog dialog = new CustomViewDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View content = mContentView;
            if (mRadiusDp > 0 && content != null) {
                RoundFrameLayout round = new RoundFrameLayout(mContext);
                round.setCornerRadius(mRadiusDp);
                ViewUtils2.removeFromParent(content);
                round.addView(content);
                content = round;
            }
            if (content != null) {
                ViewUtils2.removeFromParent(content);
                dialog.setContentView(content);
            }
            dialog.setCancelable(mCancelable);
            if (mCanceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            dialog.setOnDismissListener(mOnDismissListener);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.setOnKeyListener(mOnKeyListener);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (mWidth != UNSET) {
                    width = mWidth;
                } else if (mMarginDp != UNSET) {
                    int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                    width = screenWidth - 2 * ViewUtils2.dp2px(mContext, mMarginDp);
                }
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = width;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
