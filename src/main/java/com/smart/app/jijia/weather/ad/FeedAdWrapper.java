package com.smart.app.jijia.weather.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.MainThreadTask;

/**
 * 应用内的信息流广告加载：经由公共库的 FeedAdWrapper 向广告层请求，尺寸以像素传入。
 * 预加载的结果按广告位id缓存，getFeedAds 先取缓存（取出即移除），没有缓存时再请求。
 * 回调都在主线程。
 */
public class FeedAdWrapper {
    private static final String TAG = "FeedAdWrapper";

    /** 预加载得到、尚未取走的广告，key为广告位id */
    private static final Map<String, LoadedAds> cache = new HashMap<>();

    private FeedAdWrapper() {
    }

    /** 一次加载的结果：现成的广告View和自渲染广告数据，两者都可能为空列表 */
    public static class AdLoadListener {
        public void onLoadSuccess(List<AdBaseView> adBaseViewList, List<AdBaseData> nativeAdList) {
        }
    }

    /** getFeedAds 的回调：取到的广告，以及用户关闭某个广告View时的通知 */
    public static class FeedAdListener {
        public void onAdLoaded(List<AdBaseView> adList, List<AdBaseData> dataList) {
        }

        public void onFeedViewReady(AdBaseView adView) {
        }
    }

    private static final class LoadedAds {
        final List<AdBaseView> views;
        final List<AdBaseData> data;

        LoadedAds(List<AdBaseView> views, List<AdBaseData> data) {
            this.views = views != null ? views : new ArrayList<>();
            this.data = data != null ? data : new ArrayList<>();
        }

        boolean isEmpty() {
            return views.isEmpty() && data.isEmpty();
        }
    }

    private static int pxToDp(Context context, int px) {
        if (px <= 0) {
            return 0;
        }
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    private static void request(Context context, String scene, int widthPx, int heightPx, String adId,
                                @NonNull MainThreadTask<LoadedAds> done) {
        if (TextUtils.isEmpty(adId)) {
            MainThreadTask.dispatch(done, new LoadedAds(null, null));
            return;
        }
        com.smart.system.commonlib.module.ad.FeedAdWrapper.loadFeedAd(context, scene, pxToDp(context, widthPx),
                pxToDp(context, heightPx), adId, new com.smart.system.commonlib.module.ad.FeedAdWrapper.FeedLoadListener() {
                    @Override
                    public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adDataList) {
                        DebugLogUtil.debugFormat(TAG, "loaded adId:%s views:%s data:%s", adId, adViews, adDataList);
                        MainThreadTask.dispatch(done, new LoadedAds(adViews, adDataList));
                    }
                });
    }

    /**
     * 请求一次广告，结果原样交给 listener。
     */
    public static void loadFeedAd(Context context, String scene, int widthPx, int heightPx, String adId,
                                  @Nullable AdLoadListener listener) {
        request(context, scene, widthPx, heightPx, adId, new MainThreadTask<LoadedAds>() {
            @Override
            public void call(@Nullable LoadedAds ads) {
                if (listener != null && ads != null) {
                    listener.onLoadSuccess(ads.views, ads.data);
                }
            }
        });
    }

    /**
     * 预加载广告到缓存；完成后 task 收到是否有可用的广告。
     */
    public static void loadFeedAd(Context context, String scene, int widthPx, String adId,
                                  @Nullable MainThreadTask<Boolean> task) {
        request(context, scene, widthPx, 0, adId, new MainThreadTask<LoadedAds>() {
            @Override
            public void call(@Nullable LoadedAds ads) {
                boolean available = ads != null && !ads.isEmpty();
                if (available) {
                    cache.put(adId, ads);
                }
                MainThreadTask.dispatch(task, available);
            }
        });
    }

    public static void preloadAd(Activity activity, String scene, int widthPx, String adId,
                                 @Nullable MainThreadTask<Boolean> task) {
        loadFeedAd(activity, scene, widthPx, adId, task);
    }

    /**
     * 取广告：有预加载的缓存就直接用，否则现请求。
     */
    public static void getFeedAds(Context context, String scene, int widthPx, int heightPx, String adId,
                                  @Nullable FeedAdListener listener) {
        LoadedAds cached = cache.remove(adId);
        if (cached != null && !cached.isEmpty()) {
            deliver(cached, listener);
            return;
        }
        request(context, scene, widthPx, heightPx, adId, new MainThreadTask<LoadedAds>() {
            @Override
            public void call(@Nullable LoadedAds ads) {
                deliver(ads != null ? ads : new LoadedAds(null, null), listener);
            }
        });
    }

    private static void deliver(LoadedAds ads, @Nullable FeedAdListener listener) {
        if (listener == null) {
            return;
        }
        for (AdBaseView view : ads.views) {
            listener.onFeedViewReady(view);
        }
        listener.onAdLoaded(ads.views, ads.data);
    }
}
