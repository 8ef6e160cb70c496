package com.smart.system.infostream.ui.ad.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.glide.BlurTransformation;

/**
 * Helpers of the native ad views: the image with its blurred backdrop, the title with the ad
 * logo in front, and the attention animations of the thumbnail.
 */
public class Utils {

    /**
     * Loads the ad image. When its width/height ratio lies within ratioRange [min, max] it fills
     * ivThumb (center crop) and the backdrop is hidden; otherwise it is shown whole (fit center)
     * over a blurred copy of itself in ivThumbBlur.
     */
    public static void fillImage(final String tag, @Nullable final String imageUrl, final ImageView ivThumb,
                                 final ImageView ivThumbBlur, final float[] ratioRange) {
        if (TextUtils.isEmpty(imageUrl)) {
            ivThumb.setImageDrawable(null);
            ivThumbBlur.setVisibility(View.GONE);
            return;
        }
        Glide.with(ivThumb.getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                float ratio = resource.getHeight() > 0 ? (float) resource.getWidth() / resource.getHeight() : 0;
                boolean fill = ratio >= ratioRange[0] && ratio <= ratioRange[1];
                DebugLogUtil.d(tag, "fillImage ratio:%s fill:%s url:%s", ratio, fill, imageUrl);
                ivThumb.setScaleType(fill ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
                ivThumb.setImageBitmap(resource);
                if (fill) {
                    ivThumbBlur.setVisibility(View.GONE);
                } else {
                    ivThumbBlur.setVisibility(View.VISIBLE);
                    Glide.with(ivThumbBlur.getContext()).load(resource)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 16)))
                            .into(ivThumbBlur);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ivThumb.setImageDrawable(placeholder);
            }
        });
    }

    /**
     * The title with the ad logo drawn in front of the first character, sized to the text line.
     */
    public static CharSequence newAdTitleSpannable(@Nullable String title, @Nullable Drawable adLogo) {
        String text = title == null ? "" : title;
        if (adLogo == null) {
            return text;
        }
        SpannableString spannable = new SpannableString("  " + text);
        adLogo.setBounds(0, 0, adLogo.getIntrinsicWidth(), adLogo.getIntrinsicHeight());
        spannable.setSpan(new ImageSpan(adLogo, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Breathing scale (1 -> 1.05 -> 1), repeated.
     */
    public static Animator buildScaleAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f, 1f));
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(500);
        return animator;
    }

    /**
     * Short up-and-down shake, repeated after a pause.
     */
    public static Animator buildVerticalShakeAnim(View view) {
        float d = view.getResources().getDisplayMetrics().density * 4;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -d, d, -d, d, 0);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(1500);
        return animator;
    }
}
