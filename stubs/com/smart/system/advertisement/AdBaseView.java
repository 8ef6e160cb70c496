// Stand-in for the maker's ad layer (com.smart.system.advertisement): a view holding one ready-made
// ad (T is the partner network's ad object). The stand-in ad layer loads no ads, so it never hands
// one out; subclasses bind their own.
package com.smart.system.advertisement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.system.advertisement.config.AdConfigData;

public class AdBaseView<T> extends FrameLayout {
    protected AdConfigData mAdConfigData;
    /** The ad id (place) the view was loaded for. */
    protected String mFromId;
    private String netType;
    private T partnerAd;
    private boolean showedOnScreen;
    private FeedViewOperateListener feedViewOperateListener;

    public AdBaseView(Context context) {
        this(context, null);
    }

    public AdBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public T getPartnerAd() {
        return partnerAd;
    }

    public void setPartnerAd(T partnerAd) {
        this.partnerAd = partnerAd;
    }

    public void setShowedOnScreen(boolean showedOnScreen) {
        this.showedOnScreen = showedOnScreen;
    }

    public FeedViewOperateListener getFeedViewOperateListener() {
        return feedViewOperateListener;
    }

    public void setFeedViewOperateListener(FeedViewOperateListener listener) {
        this.feedViewOperateListener = listener;
    }

    /** Called when the view could not be put on screen; it will not be shown. */
    public void destoryViewAddScreenFailed() {
        showedOnScreen = false;
    }

    /** Releases the ad: the listener and the partner ad are let go. */
    public void onDestroy() {
        feedViewOperateListener = null;
        partnerAd = null;
    }

    protected static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** What the holder of the view hears about it; override the events of interest. */
    public abstract static class FeedViewOperateListener {
        public void onAdClick() {
        }

        public void onADExposure() {
        }

        /** The ad asks to be taken off the screen (closed, disliked). */
        public void onRemoveView() {
        }
    }
}
