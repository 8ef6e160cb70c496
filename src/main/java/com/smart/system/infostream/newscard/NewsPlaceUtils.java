package com.smart.system.infostream.newscard;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.NewsCardItemAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Places ad rows (NewsCardItemAd) into news lists.
 */
public class NewsPlaceUtils {

    private static final String TAG = "NewsPlaceUtils";

    /**
     * Tells, for one item of the list, the ad id to place right before it and right after it
     * (null or empty: none).
     */
    public interface AddAdPlaceCallBack {
        @Nullable
        String getAdKeyBefore(Object data);

        @Nullable
        String getAdKeyAfter(Object data);
    }

    /**
     * Inserts, in place, an ad row before and/or after each item for which the callback names an
     * ad id. The rows get adPosId, the render type given ({@link NewsCardItemAd.RenderType}) and
     * their index in the final list. Ad rows already in the list are left as they are.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addAdPlaceItems2(@Nullable List list, int renderType, String adPosId, AddAdPlaceCallBack callBack) {
        if (list == null || list.isEmpty() || callBack == null) {
            return;
        }
        List result = new ArrayList(list.size() * 2);
        for (Object data : list) {
            if (data instanceof NewsCardItemAd) {
                result.add(data);
                continue;
            }
            String before = callBack.getAdKeyBefore(data);
            if (!TextUtils.isEmpty(before)) {
                result.add(newAdPlace(before, adPosId, renderType));
            }
            result.add(data);
            String after = callBack.getAdKeyAfter(data);
            if (!TextUtils.isEmpty(after)) {
                result.add(newAdPlace(after, adPosId, renderType));
            }
        }
        for (int i = 0; i < result.size(); i++) {
            Object data = result.get(i);
            if (data instanceof NewsCardItemAd) {
                ((NewsCardItemAd) data).setIndex(i);
                ((NewsCardItemAd) data).getObjectKey().setListIndex(i);
            }
        }
        DebugLogUtil.d(TAG, "addAdPlaceItems2 %s: %d -> %d items", adPosId, list.size(), result.size());
        list.clear();
        list.addAll(result);
    }

    private static NewsCardItemAd newAdPlace(String adId, String adPosId, int renderType) {
        NewsCardItemAd item = new NewsCardItemAd(adId, adPosId);
        item.setRenderType(renderType);
        return item;
    }
}
