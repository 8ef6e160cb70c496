/*
 * Binds an ad slot item into the home weather list and shows the ad view that the shared pool
 * hands back. On bind it builds a ReqAdParams from the AdPlaceBean and a width worked out in the
 * constructor, gets an AdView from the WeatherAdAdapter pool, makes itself that view's listener
 * and puts the ad's view into the container. Listener callbacks show the container once a request
 * returns an ad, hide the whole row when loading fails, and on close remove the item from the
 * adapter and give it back to the pool. A RefreshInfo handed to the AdView carries an observer
 * that, for the "now_weather" scene, preloads the extra ad ids listed in the remote config,
 * tracked by a static flag that every instance shares. onViewRecycled clears the listener, so a
 * pooled AdView that is reused elsewhere no longer calls back into this holder.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdView;
import com.smart.app.jijia.weather.ad.AdViewFactory;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.databinding.HomePlateAdContainerBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.ViewUtils2;

import java.util.Locale;

import app.ad.place.AdPlaceBean;
import app.config.ConfigManager;
import config.AppConfigHelper;
import nativead.AdLoadObserver;
import nativead.ReqAdParams;

public class AdPlateViewHolder extends BaseViewHolder<AdPlaceBean> implements AdViewFactory.AdListener {
    private Context context;

    /**
     * Full-screen-width variant: the root keeps the layout params from the inflated layout, and no
     * background or corner radius is applied.
     */
    public AdPlateViewHolder(Context context, @NonNull View itemView, int viewType, WeatherAdAdapter adPool) {
        super(context, itemView, viewType);
        binding = HomePlateAdContainerBinding.bind(itemView);
        this.adPool = adPool;
        adWidthPx = ScreenUtils.getScreenWidth(getContext());
        this.context = context;
    }

    public AdPlateViewHolder(Context context, @NonNull View itemView, int viewType, WeatherAdAdapter adPool, boolean isNow) {
        super(context, itemView, viewType);
        binding = HomePlateAdContainerBinding.bind(itemView);
        this.adPool = adPool;
        this.context = context;

        // These params replace whatever the item layout declared, with match-parent width and
        // wrap-content height, and they are set on the root in both branches.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In the "now" style the ad spans the screen with no margins. Otherwise the root gets 8dp
        // side margins and the requested ad width shrinks by both of them. For example, a 1080px
        // screen at density 3 gives a 24px margin and a 1032px ad width.
        if (isNow) {
            adWidthPx = ScreenUtils.getScreenWidth(getContext());
            layoutParams.setMargins(0, 0, 0, 0);
            binding.getRoot().setLayoutParams(layoutParams);
            binding.adViewContainer.setBackgroundResource(R.drawable.weather_plate_common_background2);
        } else {
            int margin = DisplayUtils.dpToPx(getContext(), 8.0F);
            adWidthPx = ScreenUtils.getScreenWidth(getContext()) - margin * 2;
            layoutParams.setMargins(margin, 0, margin, 0);
            binding.getRoot().setLayoutParams(layoutParams);
            binding.adViewContainer.setBackgroundResource(R.drawable.weather_plate_common_background);
            binding.adViewContainer.setRadius(25);
        }
    }

    /**
     * Static, so its value is shared by every holder in the process. A later observer callback
     * skips preloading only when this is true and the callback reports isClose.
     */
    public static boolean preLoaded = false;

    /**
     * Pixel width sent with each ad request; it is fixed in the constructor according to the
     * margins chosen there.
     */
    private int adWidthPx;
    private WeatherAdAdapter adPool;
    /**
     * AdView bound to this holder; it is null from recycle until the next bind.
     */
    private AdView adView;
    private AdPlaceBean adItem;
    private HomePlateAdContainerBinding binding;

    @Override
    public void onAdShown(@NonNull AdView ad) {
    }


    /**
     * Shows both the container and the row. The ad's view is reattached only when it is not
     * already a child, so repeat calls do no layout work. It is first detached from any old
     * parent, because a pooled view may still sit in another holder's container, and Android
     * throws when a view that has a parent is added again.
     */
    private void showAdView(AdView adView) {
        binding.adViewContainer.setVisibility(View.VISIBLE);
        itemView.setVisibility(View.VISIBLE);
        View view = adView.getView();
        if (!ViewUtils2.isChildView(binding.adViewContainer, view)) {
            ViewUtils2.removeAllViews(binding.adViewContainer);
            ViewUtils2.removeFromParent(view);
            binding.adViewContainer.addView(view);
        }
    }

    /**
     * GONE on the row as well as the container, so a failed slot takes up no space in the list.
     */
    @Override
    public void onAdLoadFailed(@NonNull AdView ad) {
        DebugLogUtil.info(logTag, "loading ad error, remove view");
        ViewUtils2.removeAllViews(binding.adViewContainer);
        itemView.setVisibility(View.GONE);
        binding.adViewContainer.setVisibility(View.GONE);
    }

    /**
     * Removes the item from the list first, then hands it back to the pool so it can be served
     * again.
     */
    @Override
    public void onAdClosed(@NonNull AdView ad) {
        DebugLogUtil.info(logTag, "ad click close, remove view");
        getAdapter().removeItem(getItem());
        adPool.recycle(getItem());
    }

    /**
     * count is the request attempt number, and a non-null adObj is logged as a success. An ad is
     * shown here only for items without a valid aspect ratio, because items with a valid ratio
     * were already shown during bind.
     */
    @Override
    public void onAdRequested(@NonNull AdView ad, Object adObj, int count) {
        if (DebugLogUtil.isDebugEnabled()) {
            String text = adObj != null ? "成功" : "失败";
            String msg = String.format(Locale.getDefault(), "第%d次请求广告%s", count, text);
            DebugLogUtil.debug(logTag, msg);
        }

        if (adView != null && adObj != null && this.adItem != null) {
            if (!this.adItem.isAspectRatioValid()) {
                showAdView(adView);
            }
        }
    }

    @Override
    public void onAdSizeChanged(@NonNull AdView ad, int adHeightPx) {

    }

    /**
     * Unhooks this holder from the AdView so callbacks from a pooled view stop reaching it. Both
     * views stay hidden until a later bind or callback shows them again.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (adView != null) {
            this.adView.setAdListener(null);
            this.adView = null;
        }
        binding.adViewContainer.setVisibility(View.GONE);
        itemView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(AdPlaceBean item, int position) {
        super.onBindViewHolder(item, position);
        this.adItem = item;

        // When payment is required, the row is hidden and the method returns before any ad is
        // requested, so adView is not set for this bind.
        if (AppConfigHelper.isPaymentRequired()) {
            // 审核场景
            binding.adViewContainer.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);

            DebugLogUtil.debug(logTag, "onBindViewHolder 是审核模式 return!!!");
            return;
        }

        // Paddings of 12dp horizontal and 15dp vertical are converted to pixels. Width is the
        // value computed in the constructor, and the height is passed as 0.
        ReqAdParams params = new ReqAdParams()
                .setAdId(item.getAdId()).setPosId(item.getAdScene())
                .setWidthPx(adWidthPx).setHeightPx(0)
                .setNativeAdPaddingHorizontal(ViewUtils2.dp2px(getContext(), 12))
                .setNativeAdPaddingVertical(ViewUtils2.dp2px(getContext(), 15))
                .setNativeAdLayout(item.getNativeAdLayout())
                .setFillNews(false)
                .setAspectRatio(item.getAspectRatio());

        DebugLogUtil.debug(logTag, "mAdWidthPx:" + adWidthPx);
        // The result is used right away below, so this relies on the pool returning a non-null
        // AdView.
        adView = adPool.getData(getContext(), params, item); // 从缓存池请求广告
        adView.setAdListener(this);
        // The view is shown now if the slot has a valid aspect ratio or the pooled ad has already
        // loaded; otherwise it waits for onAdRequested.
        if (item.isAspectRatioValid() || adView.isAdLoaded()) { // 有效的宽高比，在这里提前显示广告视图
            showAdView(adView);
        }
        AdLoadObserver adLoadObserver = new AdLoadObserver() {
            @Override
            public void onAdLoaded(boolean isClose) {
                DebugLogUtil.debug(logTag, "getPreLoadAdList():" + (ConfigManager.getInstance().getConfig() != null ? ConfigManager.getInstance().getConfig().getPreLoadAd() : null));
                DebugLogUtil.debug(logTag, "PreLoaded:" + preLoaded);

                // Skips preloading only when a preload already happened and this load reports a
                // close; any other combination falls through.
                if (preLoaded && isClose) {
                    return;
                }
                // Only the "now_weather" scene triggers preloading of the configured ads.
                if (!"now_weather".equals(item.getAdScene())) {
                    return;
                }

                if (ConfigManager.getInstance().getConfig() != null && ConfigManager.getInstance().getConfig().getPreLoadAd() != null) {
                    // Each configured ad id is preloaded at this holder's width. The flag is set
                    // only when the context is an Activity, because preloadAd needs one.
                    for (String preLoadAd : ConfigManager.getInstance().getConfig().getPreLoadAd()) {
                        if (context instanceof Activity) {
                            preLoaded = true;
                            FeedAdWrapper.preloadAd((Activity) context, "", adWidthPx, preLoadAd, null);
                        }
                    }

                }
            }
        };
        // The item's priority travels as adGesture and its timestamp as duration.
        RefreshInfo refreshInfo = new RefreshInfo();
        refreshInfo.setAdLoadObserver(adLoadObserver);
        refreshInfo.setAdGesture(item.getPriority());
        refreshInfo.setDuration(item.getTimestamp());
        DebugLogUtil.debug("广告滑动动画", "item.getAdGesture()：" + item.getPriority());
        adView.setRefreshInfo(refreshInfo);
    }

    /**
     * Plain bag of refresh settings handed to the AdView. Its toString prints only the observer,
     * forceLayoutId and adGesture.
     */
    public static class RefreshInfo {
        public int getAdGesture() {
            return adGesture;
        }

        public AdLoadObserver getAdLoadObserver() {
            return adLoadObserver;
        }

        public String getForceLayoutId() {
            return forceLayoutId;
        }

        public long getDuration() {
            return duration;
        }

        public boolean isPreload() {
            return preload;
        }

        public boolean isSilent() {
            return silent;
        }

        public boolean isForceRefresh() {
            return forceRefresh;
        }

        public void setAdGesture(int adGesture) {
            this.adGesture = adGesture;
        }

        public void setAdLoadObserver(AdLoadObserver adLoadObserver) {
            this.adLoadObserver = adLoadObserver;
        }

        public void setForceLayoutId(String forceLayoutId) {
            this.forceLayoutId = forceLayoutId;
        }

        public void setSilent(boolean silent) {
            this.silent = silent;
        }

        public void setPreload(boolean preload) {
            this.preload = preload;
        }

        public void setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        // 广告选择的样式布局
        private String forceLayoutId;
        private int adGesture;
        private AdLoadObserver adLoadObserver;

        // 对广告预加载属性进行定义
        private boolean preload = false;
        // 对广告刷新属性进行定义
        boolean forceRefresh = false;
        /**
         * Unlike the other flags, silent is public and forceRefresh is package-visible, so both
         * can also be set without their setters.
         */
        public boolean silent = false;
        // 广告时长
        private long duration;

        @Override
        public String toString() {
            return "RefreshInfo{" +
                    "adLoadObserver=" + adLoadObserver +
                    ", forceLayoutId='" + forceLayoutId + '\'' +
                    ", adGesture=" + adGesture +
                    '}';
        }
    }
}
