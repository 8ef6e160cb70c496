/*
 * Ad view for a single draw-feed ad. The constructor inflates a layout and finds a media
 * container, an image view and an info view, and bindAdData must then be called with the loaded ad
 * data. bindAdData fills the info view, registers the clickable and creative views with the ad
 * data, and forwards click, close and exposure callbacks to the feed-view listener. It then shows
 * either the ad's video view or its image loaded with Glide. onDestroy detaches the view, destroys
 * the partner ad and releases the shared DrawAdManager.
 */
package app.ad.draw;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.R;
import com.smart.system.advertisement.TTGroMorePackage.view.SmartNativeADUnifiedAdInfoView;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.List;

import app.ad.manager.DrawAdManager;
import log.Log2;

/**
 * 信息流视频类型
 */
public class NativeDrawAdView extends AdBaseView<TTDrawFeedAd> {

    private static final String TAG = "d";
    /**
     * These are found once in the four-argument constructor from the inflated layout. The media
     * container hosts a video view and the image view shows a still image; after bindAdData only
     * one of them is visible.
     */
    private FrameLayout mediaContainer;
    private ImageView imageView;
    private SmartNativeADUnifiedAdInfoView adInfoView;

    /**
     * Chains to the four-argument constructor, so the layout is inflated and the child views are
     * found before the config, place id and net type are stored.
     */
    public NativeDrawAdView(Context context, AdConfigData model, String placeId) {
        this(context, null);
        this.mAdConfigData = model;
        this.mFromId = placeId;
        setNetType("TTGM");
    }

    /**
     * Clears the children and detaches this view from its parent when that parent is a ViewGroup,
     * so a view that could not be put on screen leaves nothing behind.
     */
    @Override
    public void destoryViewAddScreenFailed() {
        super.destoryViewAddScreenFailed();

        removeAllViews();

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Unlike destoryViewAddScreenFailed, this also destroys the partner ad when bindAdData has set
     * one, and calls release on the DrawAdManager singleton for this context.
     */
    @Override
    public void onDestroy() {
        Log2.e(TAG, "onDestroy");
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if(getPartnerAd() != null){
            getPartnerAd().destroy();
        }
        DrawAdManager.getInstance(getContext()).release();

    }

    /**
     * Precondition: the view's context must be an Activity, because it is cast for
     * registerViewForInteraction; any other context throws ClassCastException. The partner ad is
     * stored here so that onDestroy can destroy it later.
     */
    public void bindAdData(AdBaseData nativeAd, final JJAdManager.AdParams adParams,
                           final AdConfigData model, String placeId) {
        adInfoView.setAdInfo(nativeAd);
        List<View> clickableViews = adInfoView.getClickableViews();
        // The media container and image view are added to the clickable list so that taps on the
        // video or image also count as ad clicks.
        clickableViews.add(mediaContainer);
        clickableViews.add(imageView);
        setPartnerAd((TTDrawFeedAd) nativeAd.getPartnerAd());

        nativeAd.registerViewForInteraction(
                (Activity) getContext(),
                getRootView(),
                clickableViews,
                adInfoView.getCreativeViews(),
                new AdBaseData.AdInteractionListener() {

                    // Click and exposure run the base handling first. All three forwarders skip
                    // the feed-view listener when none is set.
                    @Override
                    public void onAdClick() {
                        super.onAdClick();

                        if (getFeedViewOperateListener() != null) {
                            getFeedViewOperateListener().onAdClick();
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        super.onADStatusChanged();
                    }

                    // A close asks the feed-view listener to remove the view and does not call the
                    // base handler.
                    @Override
                    public void onAdClosed() {
                        if (getFeedViewOperateListener() != null) {
                            getFeedViewOperateListener().onRemoveView();
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        super.onAdExposure();

                        if ((getFeedViewOperateListener() != null)) {
                            getFeedViewOperateListener().onADExposure();
                        }
                    }
                },
                new JJAdNativeBaseViewBinder.Builder(R.layout.smart_ad_native_draw_ad)
                        .mediaViewIdId(R.id.gromore_media_view)
                        .descriptionTextId(R.id.text_desc)
                        .mainImageId(R.id.big_img_src)
                        .titleId(R.id.text_title)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .callToActionId(R.id.img_logo_download)
                        .iconImageId(R.id.img_brand)
                        .build()
        );

        // Video takes priority. If the ad has a video view, it replaces whatever the container
        // held from an earlier bind and the image view is hidden; otherwise an image URL shows the
        // image view. With neither, visibility is left as it was.
        if (nativeAd.getVideoView() != null) {
            mediaContainer.removeAllViews();
            mediaContainer.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
            // A View can have only one parent, so the video view is detached first; addView would
            // throw IllegalStateException if it were still attached elsewhere.
            removeFromParent(nativeAd.getVideoView());
            // Full width, natural height, centered in the container.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            mediaContainer.addView(nativeAd.getVideoView(), lp);
        } else if (nativeAd.getVideoView() == null && !TextUtils.isEmpty(nativeAd.getAdImageUrl())) {
            mediaContainer.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(nativeAd.getAdImageUrl())
                    .into(new ImageViewTarget<Drawable>(imageView) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            // A null drawable is ignored, so the image view keeps what it already
                            // showed. CENTER_INSIDE scales the image down to fit without cropping.
                            if (resource != null) {
                                resource.getIntrinsicHeight();
                                resource.getIntrinsicWidth();
                                Log2.l(TAG, "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight() , resource.getIntrinsicWidth());
                                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                view.setImageDrawable(resource);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public NativeDrawAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeDrawAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The layout is inflated with attachToRoot true, which makes this view its parent, so the
     * findViewById lookups below search the inflated children.
     */
    public NativeDrawAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Log2.e(TAG, "TTGroNativeDrawAdView: ");
        LayoutInflater.from(context).inflate(R.layout.smart_ad_native_draw_ad, this, true);
        mediaContainer = findViewById(R.id.gromore_media_view);
        imageView = findViewById(R.id.big_img_src);
        adInfoView = findViewById(R.id.ad_info_view);
    }
}
