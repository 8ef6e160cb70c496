/*
 * A horizontal ad row like ComBoxAdView, with an added action button whose visibility and
 * background can be switched at runtime. One refreshNewsCardParams overload takes NewsCardParams
 * and styles the author text. The other takes NativeNewsAdViewParams and drives the action button.
 * mBtnActionBgEnable records the background state last applied, so setBtnActionBgEnable touches
 * the button only when that state changes.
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

import com.smart.system.infostream.R;
import com.smart.system.infostream.databinding.SmartInfoComboxAdStyle2Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.view.NativeNewsAdViewParams;

public class ComBoxAdViewStyle2 extends LinearLayout {
    private SmartInfoComboxAdStyle2Binding mBinding;
    /**
     * Starts true, so enabling the background before any disable changes nothing and leaves the
     * button's inflated background in place.
     */
    boolean mBtnActionBgEnable = true;
    /**
     * Drawable put back on the button whenever the background is re-enabled after being removed.
     */
    private int mBtnActionDrawableResId = R.drawable.smart_info_btn_square_round_corner_blue;

    public ComBoxAdViewStyle2(Context context) {
        this(context, null);
    }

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

    /**
     * Trace: the flag starts true. Calling false clears the background and stores false. Calling
     * false again does nothing. Calling true then restores mBtnActionDrawableResId and stores
     * true.
     */
    public void setBtnActionBgEnable(boolean enable) {
        if (this.mBtnActionBgEnable != enable) {
            this.mBtnActionBgEnable = enable;
            if (enable) {
                mBinding.btnAction.setBackgroundResource(mBtnActionDrawableResId);
            } else {
                mBinding.btnAction.setBackground(null);
            }
        }
    }

    public ComBoxAdViewStyle2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxAdViewStyle2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ComBoxAdViewStyle2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding = SmartInfoComboxAdStyle2Binding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Each Boolean is optional, and null leaves that aspect of the button unchanged. A false
     * visibility uses GONE, so the hidden button takes no space in the row.
     */
    public void refreshNewsCardParams(@Nullable NativeNewsAdViewParams nativeNewsCardParams) {
        if (nativeNewsCardParams != null) {
            Boolean visible = nativeNewsCardParams.getComboxButtonActionVisible();
            if (visible != null) {
                //控制 btnAction 显示或隐藏
                mBinding.btnAction.setVisibility(visible ? VISIBLE : GONE);
            }
            Boolean bgEnable = nativeNewsCardParams.getComboxButtonActionBgEnabled();
            if (bgEnable != null) {
                this.setBtnActionBgEnable(bgEnable);
            }
        }
    }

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
