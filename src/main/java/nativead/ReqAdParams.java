package nativead;

/**
 * What to ask for when loading one ad into a card: ad id and position, the size to fill, and how
 * a native ad is laid out. Setters return this so a request is built in one expression.
 */
public class ReqAdParams {

    private String adId;
    private String posId;
    private int widthPx;
    private int heightPx;
    private Float aspectRatio;
    private int nativeAdPaddingHorizontal;
    private int nativeAdPaddingVertical;
    private String nativeAdLayout;
    private boolean fillNews = true;

    public String getAdId() {
        return adId;
    }

    public ReqAdParams setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public String getPosId() {
        return posId;
    }

    public ReqAdParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public ReqAdParams setWidthPx(int widthPx) {
        this.widthPx = widthPx;
        return this;
    }

    /** 0 means the height follows from the width. */
    public int getHeightPx() {
        return heightPx;
    }

    public ReqAdParams setHeightPx(int heightPx) {
        this.heightPx = heightPx;
        return this;
    }

    /** Width / height of the ad view, or null to let the ad decide. */
    public Float getAspectRatio() {
        return aspectRatio;
    }

    public ReqAdParams setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public int getNativeAdPaddingHorizontal() {
        return nativeAdPaddingHorizontal;
    }

    public ReqAdParams setNativeAdPaddingHorizontal(int padding) {
        this.nativeAdPaddingHorizontal = padding;
        return this;
    }

    public int getNativeAdPaddingVertical() {
        return nativeAdPaddingVertical;
    }

    public ReqAdParams setNativeAdPaddingVertical(int padding) {
        this.nativeAdPaddingVertical = padding;
        return this;
    }

    public ReqAdParams setNativeAdLayout(String nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
        return this;
    }

    public ReqAdParams setFillNews(boolean fillNews) {
        this.fillNews = fillNews;
        return this;
    }
}
