package com.smart.system.infostream.adless.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import dialog.OnPositiveClickListener;

/**
 * A result dialog of the ad-free purchase: picture, title, message and one button. The button
 * closes the dialog and then calls the listener.
 */
public class CommonDialog {

    @Nullable
    public static Dialog show(Activity activity, String title, String message, String buttonText,
                              @DrawableRes int imageResId, @Nullable OnPositiveClickListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        ImageView image = new ImageView(activity);
        image.setImageResource(imageResId);
        root.addView(image, new LinearLayout.LayoutParams((int) (80 * density), (int) (80 * density)));

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(0xff222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, pad / 2, 0, 0);
        root.addView(titleView);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(0xff666666);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad);
        root.addView(messageView);

        Button button = new Button(activity);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        return dialog;
    }
}
