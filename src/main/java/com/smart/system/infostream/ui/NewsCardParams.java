package com.smart.system.infostream.ui;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.ui.newscard.ImageSize;

/**
 * Layout overrides for news and ad cards. A value left unset (null, or 0 for sizes and line
 * counts) keeps what the card's layout defines.
 */
public class NewsCardParams {

    private int titleTextSize;
    @Nullable
    private Integer titleTextColor;
    private int titleMaxLines;
    private float titleLineSpacingExtra = -1;
    private int propertyTextSize;
    @Nullable
    private Integer propertyTextColor;
    @Nullable
    private Integer imageCornerRadius;
    @Nullable
    private ImageSize imageSize;
    @Nullable
    private Rect newsLayoutPadding;
    private int nativeAdShadowDrawableResId;
    private boolean supportAdSlideAction;
    @Nullable
    private Boolean comboxDownloadBtnActionBgEnable;
    @Nullable
    private SmartInfoWidgetParams widgetParams;

    public static NewsCardParams obtain() {
        return new NewsCardParams();
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    /** In px. */
    public NewsCardParams setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    @Nullable
    public Integer getTitleTextColor() {
        return titleTextColor;
    }

    public NewsCardParams setTitleTextColor(@Nullable Integer titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public int getTitleMaxLines() {
        return titleMaxLines;
    }

    public NewsCardParams setTitleMaxLines(int titleMaxLines) {
        this.titleMaxLines = titleMaxLines;
        return this;
    }

    /** Negative when unset. */
    public float getTitleLineSpacingExtra() {
        return titleLineSpacingExtra;
    }

    public NewsCardParams setTitleLineSpacingExtra(float titleLineSpacingExtra) {
        this.titleLineSpacingExtra = titleLineSpacingExtra;
        return this;
    }

    public int getPropertyTextSize() {
        return propertyTextSize;
    }

    /** Size of the author and time line, in px. */
    public NewsCardParams setPropertyTextSize(int propertyTextSize) {
        this.propertyTextSize = propertyTextSize;
        return this;
    }

    @Nullable
    public Integer getPropertyTextColor() {
        return propertyTextColor;
    }

    public NewsCardParams setPropertyTextColor(@Nullable Integer propertyTextColor) {
        this.propertyTextColor = propertyTextColor;
        return this;
    }

    @Nullable
    public Integer getImageCornerRadius() {
        return imageCornerRadius;
    }

    public NewsCardParams setImageCornerRadius(@Nullable Integer imageCornerRadius) {
        this.imageCornerRadius = imageCornerRadius;
        return this;
    }

    @Nullable
    public ImageSize getImageSize() {
        return imageSize;
    }

    @Nullable
    public Rect getNewsLayoutPadding() {
        return newsLayoutPadding;
    }

    public NewsCardParams setNewsLayoutPadding(@Nullable Rect newsLayoutPadding) {
        this.newsLayoutPadding = newsLayoutPadding;
        return this;
    }

    public int getNativeAdShadowDrawableResId() {
        return nativeAdShadowDrawableResId;
    }

    public NewsCardParams setNativeAdShadowDrawableResId(int nativeAdShadowDrawableResId) {
        this.nativeAdShadowDrawableResId = nativeAdShadowDrawableResId;
        return this;
    }

    public boolean supportAdSlideAction() {
        return supportAdSlideAction;
    }

    @Nullable
    public Boolean getComboxDownloadBtnActionBgEnable() {
        return comboxDownloadBtnActionBgEnable;
    }

    /** Never null: without params set, the defaults of SmartInfoWidgetParams apply. */
    @NonNull
    public SmartInfoWidgetParams getWidgetParams() {
        if (widgetParams == null) {
            widgetParams = SmartInfoWidgetParams.obtain();
        }
        return widgetParams;
    }

    public NewsCardParams setSmartInfoWidgetParams(@Nullable SmartInfoWidgetParams widgetParams) {
        this.widgetParams = widgetParams;
        return this;
    }
}
