package com.smart.system.infostream.ui.imgTxtDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.ui.ad.ResponseAdObject;

import java.util.List;
import java.util.Map;

/**
 * Loads the ads of a detail page's ad rows and keeps each answer with its row (NewsCardItemAd),
 * so a row that scrolls out and back, or whose holder is reused, shows the same ad instead of
 * asking again. At most maxSize answers are kept; the oldest is destroyed first.
 */
public class AdViewReusableHelper {

    private static final String TAG = "AdViewReusableHelper";

    private final LruCache<NewsCardItemAd.ObjectKey, ResponseAdObject> mCache;
    private boolean mDestroyed;

    public AdViewReusableHelper(int maxSize) {
        mCache = new LruCache<NewsCardItemAd.ObjectKey, ResponseAdObject>(Math.max(1, maxSize)) {
            @Override
            protected void entryRemoved(boolean evicted, NewsCardItemAd.ObjectKey key, ResponseAdObject oldValue, ResponseAdObject newValue) {
                if (oldValue != newValue) {
                    oldValue.destroy();
                }
            }
        };
    }

    /**
     * The ad already loaded for this row, or null.
     */
    @Nullable
    public ResponseAdObject get(NewsCardItemAd item) {
        return mCache.get(item.getObjectKey());
    }

    /**
     * Drops (and destroys) the ad of this row, so the next load asks the ad layer again.
     */
    public void remove(NewsCardItemAd item) {
        mCache.remove(item.getObjectKey());
    }

    /**
     * Gives the row's ad: the kept one, else a new one from the ad layer. The callback gets null
     * when there is no ad (no ad position, ad-free, audit mode, or the ad layer has none).
     */
    public void loadAd(Context context, final NewsCardItemAd item, int widthDp, final Consumer<ResponseAdObject> callback) {
        ResponseAdObject cached = get(item);
        if (cached != null) {
            callback.call(cached);
            return;
        }
        if (mDestroyed || TextUtils.isEmpty(item.getAdId()) || AppContext.isAdFree() || InfoStreamManager.isAppMarketAuditMode()) {
            callback.call(null);
            return;
        }
        AdPosition adPosition = new AdPosition.Builder().setWidth(widthDp).build();
        String scene = TextUtils.isEmpty(item.getAdPosId()) ? "detail_page" : item.getAdPosId();
        FeedAdWrapper.loadAd(context, scene, item.getAdId(), adPosition, new FeedAdWrapper.AdCallback() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adDataList) {
                super.loadAdSuccess(adViews, adDataList);
                AdBaseData adData = CallbackUtils.getItem(adDataList, 0);
                AdBaseView adView = CallbackUtils.getItem(adViews, 0);
                ResponseAdObject adObject = null;
                if (adData != null) {
                    adObject = new ResponseAdObject(new AdSdkNativeAd(adData));
                } else if (adView != null) {
                    adObject = new ResponseAdObject(adView);
                }
                DebugLogUtil.d(TAG, "loadAd %s -> %s", item, adObject);
                if (adObject != null) {
                    if (mDestroyed) {
                        adObject.destroy();
                        adObject = null;
                    } else {
                        mCache.put(item.getObjectKey(), adObject);
                    }
                }
                callback.call(adObject);
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mCache.evictAll();
    }
}
