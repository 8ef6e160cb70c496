package com.smart.system.infostream.ui.combox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * The combo box under an ad that offers an app: app name, publisher, the compliance links and
 * the download button.
 */
public abstract class AbsComBoxDownload extends LinearLayout {

    public AbsComBoxDownload(Context context) {
        this(context, null);
    }

    public AbsComBoxDownload(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsComBoxDownload(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsComBoxDownload(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Shows the app of a native ad. */
    public abstract void fillNativeAdData(AdSdkNativeAd nativeAd);

    /** Shows the app of a news item. */
    public abstract void onBindViewHolder(IBaseNews news, int position);

    public abstract void refreshNewsCardParams(@Nullable NewsCardParams cardParams);

    /** Updates the download button for a new download state. */
    public abstract void setDownStatus(AppDownStatus downStatus, int progress);

    public abstract void setOnComBoxDownloadClickListener(@Nullable OnComboxDownClickListener listener);
}
