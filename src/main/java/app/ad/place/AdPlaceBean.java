/*
 * Holds the settings for one ad placement: id, type, scene, native layout name and aspect ratio,
 * plus an optional tag, priority and timestamp. The id and type are fixed at construction, and the
 * rest are read through getters except aspectRatio and hidden, which are public fields.
 */
package app.ad.place;

public class AdPlaceBean {
    private final String adId;
    private final int adType;
    private String adScene;
    private String nativeAdLayout;
    public Float aspectRatio;
    private String tag;
    private int priority;
    private long timestamp;

    /**
     * Delegates with a null tag, so priority and timestamp stay 0.
     */
    public AdPlaceBean(String adId, int adType, String adScene, String nativeAdLayout, Float aspectRatio) {
        this(null, adId, adType, adScene, nativeAdLayout, aspectRatio);
    }

    /**
     * The only constructor that sets priority and timestamp. The tag is not a parameter and
     * remains null.
     */
    public AdPlaceBean(String adId, int adType, String adScene, String nativeAdLayout, Float aspectRatio, int priority, long timestamp) {
        this.adId = adId;
        this.adType = adType;
        this.adScene = adScene;
        this.nativeAdLayout = nativeAdLayout;
        this.aspectRatio = aspectRatio;
        this.priority = priority;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    public AdPlaceBean(String tag, String adId, int adType, String adScene, String nativeAdLayout, Float aspectRatio) {
        this.tag = tag;
        this.adId = adId;
        this.adType = adType;
        this.adScene = adScene;
        this.nativeAdLayout = nativeAdLayout;
        this.aspectRatio = aspectRatio;
    }

    public int getPriority() {
        return priority;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdScene() {
        return adScene;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public long getTimestamp() {
        return timestamp;
    }
    public String getNativeAdLayout(){
        return nativeAdLayout;
    }

    public boolean hidden = false;

    /**
     * Null and non-positive ratios are invalid: 1.5f gives true, while 0f or null give false.
     */
    public final boolean isAspectRatioValid() {
        return aspectRatio != null && aspectRatio > 0;
    }

    @Override
    public String toString() {
        // Priority, timestamp and hidden are left out of the text.
        return "AdPlaceBean{" +
                "tag='" + tag + '\'' +
                ", adId='" + adId + '\'' +
                ", adScene='" + adScene + '\'' +
                ", nativeAdLayout='" + nativeAdLayout + '\'' +
                ", aspectRatio=" + aspectRatio +
                ", adType=" + adType +
                '}';
    }
}
