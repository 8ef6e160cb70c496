package com.smart.system.commonlib.module.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.MainThreadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads feed ads for a scene and an ad id from the ad layer. When it has no ad, the load answers
 * on the main thread with empty lists; callers then show their own content.
 */
public class FeedAdWrapper {
    private FeedAdWrapper() {
    }

    /**
     * Receives the ad views and the native ad data of one load, and the request to remove an ad
     * view the user closed.
     */
    public static class AdLoadCallback {
        public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adDataList) {
        }

        public void removeView(AdBaseView adView) {
        }
    }

    public static class AdCallback extends AdLoadCallback {
    }

    public static class FeedLoadListener extends AdLoadCallback {
    }

    private static void deliver(Context context, String scene, String adId, @Nullable final AdLoadCallback callback) {
        JJAdManager.getInstance().loadFeedAd(context, scene, adId, (config, code, msg) -> {
            if (callback != null) {
                MainThreadHelper.getHandler().post(() ->
                        callback.loadAdSuccess(new ArrayList<AdBaseView>(), new ArrayList<AdBaseData>()));
            }
        });
    }

    public static void loadAd(Context context, String scene, String adId, @Nullable AdPosition adPosition, @Nullable AdCallback callback) {
        deliver(context, scene, adId, callback);
    }

    public static void loadFeedAd(Context context, String scene, String adId, @Nullable AdPosition adPosition, @Nullable AdLoadCallback callback) {
        deliver(context, scene, adId, callback);
    }

    /**
     * Width and height are in dp; 0 lets the ad choose.
     */
    public static void loadFeedAd(Context context, String scene, int widthDp, int heightDp, String adId, @Nullable FeedLoadListener listener) {
        deliver(context, scene, adId, listener);
    }

    /**
     * A placeholder ad view for debugging layouts: the title centred on a grey box of the given
     * size in pixels.
     */
    @NonNull
    public static AdBaseView createDebugAdView(Context context, String title, int width, int height) {
        AdBaseView<Object> view = new AdBaseView<>(context);
        view.setBackgroundColor(Color.LTGRAY);
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
