/*
 * Describes an ad slot inside a news card list, carrying the ad ID, position ID, list view type
 * and render type used to show it. The loaded native ad and express ad view are held only through
 * weak references, so the item does not keep them alive and the getters return null once they are
 * collected or were never set. Per-slot runtime state such as exposure and render success lives in
 * a separate ObjectKey that setObjectKey can swap. Only mIndex and jsonClassName are marked
 * @Expose for Gson.
 */
package com.smart.system.infostream.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.advertisement.AdBaseView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

@Keep
public class NewsCardItemAd extends NewsCardItem {
    @Expose
    @SerializedName("index")
    private int mIndex;
    private String adHashCode;
    private String adId;
    private String adPosId;
    /**
     * View type reported for the list when no viewType is passed to a constructor.
     */
    private int itemViewType = -21;
    /**
     * Each item starts with its own ObjectKey; two items share one only if setObjectKey assigns
     * the same instance.
     */
    private ObjectKey objectKey = new ObjectKey();
    private Integer reqAdWidthDp; //请求广告时设置的宽度
    /**
     * Weak holders for the loaded ad objects; null when nothing was set or the last set passed
     * null.
     */
    private WeakReference<AdSdkNativeAd> nativeAd = null;
    private WeakReference<AdBaseView> expressAdView = null;
    private int renderType;
    /**
     * Exposed type tag with a fixed default, serialized together with mIndex.
     */
    @Expose
    @SerializedName("jsonClassName")
    private String jsonClassName = "InfoNewsAdPlace";

    public NewsCardItemAd() {

    }

    @Nullable
    public AdBaseView getExpressAdView() {
        if (expressAdView != null) {
            return expressAdView.get();
        }
        return null;
    }

    @Nullable
    public AdSdkNativeAd getNativeAd() {
        if (nativeAd != null) {
            return nativeAd.get();
        }
        return null;
    }

    /**
     * Wraps a non-null view in a new weak reference; null clears the holder so getExpressAdView
     * returns null.
     */
    public void setExpressAdView(AdBaseView expressAdView) {
        if(expressAdView != null) {
            this.expressAdView = new WeakReference<>(expressAdView);
        } else {
            this.expressAdView = null;
        }
    }

    public void setNativeAd(AdSdkNativeAd nativeAd) {
        if(nativeAd != null) {
            this.nativeAd = new WeakReference<>(nativeAd);
        } else {
            this.nativeAd = null;
        }
    }

    public NewsCardItemAd(String adId, String adPosId) {
        this.adId = adId;
        this.adPosId = adPosId;
    }

    /**
     * Lets the caller choose the list view type instead of the default.
     */
    public NewsCardItemAd(String adId, String adPosId, int viewType) {
        this.adId = adId;
        this.adPosId = adPosId;
        this.itemViewType = viewType;
    }

    public String getAdHashCode() {
        return adHashCode;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    public ObjectKey getObjectKey() {
        return objectKey;
    }

    public int getRenderType() {
        return renderType;
    }

    public Integer getReqAdWidthDp() {
        return reqAdWidthDp;
    }

    public void setAdHashCode(String adHashCode) {
        this.adHashCode = adHashCode;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setObjectKey(ObjectKey objectKey) {
        this.objectKey = objectKey;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setReqAdWidthDp(Integer reqAdWidthDp) {
        this.reqAdWidthDp = reqAdWidthDp;
    }

    @Override
    public String toString() {
        return "NewsCardItemAd{" +
                "mIndex=" + mIndex +
                ", adPosId='" + adPosId + '\'' +
                ", adId='" + adId + '\'' +
                ", objectKey=" + objectKey +
                '}';
    }

    /**
     * 对应key的对象，不进行序列化保存
     */
    public static class ObjectKey {
        /**
         * All three values start at their defaults, not exposed, not rendered and index 0, and
         * change only through the setters.
         */
        private boolean exposed = false; // 广告是否被曝光
        private boolean renderSuccess = false; // 广告是否被成功渲染
        private int listIndex = 0; // 广告在列表中的索引

        public int getListIndex() {
            return listIndex;
        }

        public boolean isExposed() {
            return exposed;
        }

        public boolean isRenderSuccess() {
            return renderSuccess;
        }

        public void setExposed(boolean exposed) {
            this.exposed = exposed;
        }

        public void setListIndex(int listIndex) {
            this.listIndex = listIndex;
        }

        public void setRenderSuccess(boolean renderSuccess) {
            this.renderSuccess = renderSuccess;
        }

        @Override
        public String toString() {
            // Includes the identity hash so logs show whether two items share one key instance.
            return "ObjectKey-" + Integer.toHexString(hashCode()) + "{" +
                    "exposed=" + exposed +
                    ", renderSuccess=" + renderSuccess +
                    ", listIndex=" + listIndex +
                    '}';
        }
    }

    /**
     * Source-only constants for renderType; the field itself is a plain int and accepts any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RenderType {
        int ExpressAd = 1;
        int NativeAd = 2;
    }
}
