/*
 * A horizontal, vertically centred row for a native ad. It inflates its binding into itself, shows
 * the ad's display source title in the author text view, and restyles that text from card
 * parameters. Callers reach the author text and the dislike view through getters. Every shorter
 * constructor delegates to the four-argument one, so the binding exists before any other method
 * runs.
 */
package com.smart.system.infostream.ui.combox;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoComboxAdBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

@Deprecated
public class ComBoxAdView extends LinearLayout {
    /**
     * Created once in the four-argument constructor and never reassigned, so every method can
     * dereference it.
     */
    private SmartInfoComboxAdBinding mBinding;

    public ComBoxAdView(Context context) {
        this(context, null);
    }

    /**
     * Colour is applied only when non-null and size only when positive, so missing values keep the
     * layout's defaults. The size is read as pixels: a value of 36 gives 36 px, not 36 sp.
     */
    public void refreshNewsCardParams(NewsCardParams newsCardParams) {
        if (newsCardParams != null) {
            Integer textColor = newsCardParams.getPropertyTextColor();
            if (textColor != null) {
                mBinding.comBoxAuthor.setTextColor(textColor);
            }

            int textSize = newsCardParams.getPropertyTextSize();
            if (textSize > 0) {
                mBinding.comBoxAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    public ComBoxAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Orientation and gravity are set first, and the layout is then inflated with this view as
     * parent, which attaches the inflated children directly to this row.
     */
    public ComBoxAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding = SmartInfoComboxAdBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * nativeAd is dereferenced without a check, so it must be non-null.
     */
    public void fillNativeAdData(AdSdkNativeAd nativeAd) {
        mBinding.comBoxAuthor.setText(nativeAd.getDisplaySourceTitle());
    }

    public void onBindViewHolder(IBaseNews newsData, int position) {

    }

    public View getBtnMisLike() {
        return mBinding.comBoxMisLike;
    }

    public TextView getTvAuthor() {
        return mBinding.comBoxAuthor;
    }
}
