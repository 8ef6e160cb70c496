/*
 * Shared base for the voice broadcast cards. It ties a generic item type to BannerViewHolder, adds
 * a debug log on destroy and exposes the exposure listener that the adapter sets. Each card
 * subclass must return its card, animation, header, text, list, footer and bottom views from its
 * own binding.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.BannerViewHolder;

import exposure.ExposureListener;

public abstract class BaseVoiceViewHolder<T> extends BannerViewHolder<T> {
    String TAG = "";

    public BaseVoiceViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.debug(TAG, "onDestroy");
    }

    abstract View getCardView();

    abstract LottieAnimationView getLottieView();

    abstract View getHeaderView();

    abstract TextView getTextView();

    abstract String getLogTag();

    abstract MyRecyclerView getRecyclerView();

    abstract View getFooterView();

    abstract View getBottomView();

    /**
     * Returns whatever listener the adapter last set through setExposureListener; it is null if
     * none was set.
     */
    public ExposureListener getExposureListener() {
        return exposureListener;
    }


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }
}
