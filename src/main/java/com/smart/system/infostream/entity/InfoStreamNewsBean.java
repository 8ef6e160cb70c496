package com.smart.system.infostream.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.infostream.ui.newscard.VideoUrlBean;

import java.util.List;

/**
 * A news item of the feed, from the news api (extra is an InfoNewsApiExtra) or from a content SDK
 * (extra of that SDK). Built by InfoNewsUtils.newInfoStreamNewsBean.
 */
@Keep
public class InfoStreamNewsBean extends NewsCardItem implements IBaseNews, BeforeAndAfterAdAble {

    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("author") private String author;
    @Expose @SerializedName("authorIcon") private String authorIconUrl;
    @Expose @SerializedName("cpSrc") private String cpSrc;
    @Expose @SerializedName("cpId") private int cpId;
    @Expose @SerializedName("cpChannelId") private String cpChannelId;
    @Expose @SerializedName("newsType") private int newsType;
    @Expose @SerializedName("layoutType") private int itemViewType;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("images") private List<String> images;
    @Expose @SerializedName("updateTime") private String newsUpdateTime;
    @Expose @SerializedName("playCounts") private long playCounts;
    @Expose @SerializedName("videoUrl") private String videoUrl;
    @Expose @SerializedName("vThumbUrl") private String vThumbUrl;
    @Expose @SerializedName("vo") private Integer videoOrientation;
    @Expose @SerializedName("duration") private long videoDuration;
    @Expose @SerializedName("reportUrl") private String reportUrl;
    @Expose @SerializedName("label") private String label;
    @Expose @SerializedName("ad") private boolean ad;
    @Expose @SerializedName("appName") private String appName;
    @Expose @SerializedName("appVersion") private String appVersion;
    @Expose @SerializedName("appPublisher") private String appPublisher;
    @Expose @SerializedName("appPackageName") private String appPackageName;
    @Expose @SerializedName("appPrivacyUrl") private String appPrivacyUrl;
    @Expose @SerializedName("appPermissionUrl") private String appPermissionUrl;
    @Expose @SerializedName("appFunctionUrl") private String appFunctionUrl;
    @Expose @SerializedName("extra") private InfoNewsApiExtra apiExtra;

    /** Extra of a content-SDK item; api items keep theirs in apiExtra. */
    private transient InfoNewsExtra sdkExtra;
    private transient ChannelBean channelBean;
    private transient CiphertextBean ciphertextBean;
    private transient boolean favStatus;
    private transient String clickJumpPage;
    private transient BaseNewsTempData tempData;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Id of the item across sources, used for favorites. */
    public String getCustomId() {
        return cpSrc + "_" + id;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String getAuthorIconUrl() {
        return authorIconUrl;
    }

    public void setAuthorIconUrl(String authorIconUrl) {
        this.authorIconUrl = authorIconUrl;
    }

    @Override
    public String getCpSrc() {
        return cpSrc;
    }

    public void setCpSrc(String cpSrc) {
        this.cpSrc = cpSrc;
    }

    public int getCpId() {
        return cpId;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public String getCpChannelId() {
        return cpChannelId;
    }

    public void setCpChannelId(String cpChannelId) {
        this.cpChannelId = cpChannelId;
    }

    @Override
    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public String getNewsUpdateTime() {
        return newsUpdateTime;
    }

    public void setNewsUpdateTime(String newsUpdateTime) {
        this.newsUpdateTime = newsUpdateTime;
    }

    @Override
    public long getPlayCounts() {
        return playCounts;
    }

    public void setPlayCounts(long playCounts) {
        this.playCounts = playCounts;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String getVThumbUrl() {
        return vThumbUrl;
    }

    public void setVThumbUrl(String vThumbUrl) {
        this.vThumbUrl = vThumbUrl;
    }

    @Nullable
    @Override
    public Integer getVideoOrientation() {
        return videoOrientation;
    }

    public void setVideoOrientation(Integer videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    @Override
    public boolean isPortraitVideo() {
        return newsType == 1 && videoOrientation != null && videoOrientation == 1;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /**
     * The source address of the video while it has not expired, else the plain video url.
     */
    @Override
    public VideoUrlBean getRealVideoUrl() {
        String source = null;
        if (apiExtra != null && !TextUtils.isEmpty(apiExtra.getVideoUrlSource())) {
            long expiry = apiExtra.getVideoUrlSourceExpiryDate();
            if (expiry <= 0 || expiry > System.currentTimeMillis()) {
                source = apiExtra.getVideoUrlSource();
            }
        }
        return new VideoUrlBean(source != null ? source : videoUrl, reportUrl);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String getAppPublisher() {
        return appPublisher;
    }

    public void setAppPublisher(String appPublisher) {
        this.appPublisher = appPublisher;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    @Override
    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl) {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    @Override
    public String getAppPermissionUrl() {
        return appPermissionUrl;
    }

    public void setAppPermissionUrl(String appPermissionUrl) {
        this.appPermissionUrl = appPermissionUrl;
    }

    @Override
    public String getAppFunctionUrl() {
        return appFunctionUrl;
    }

    public void setAppFunctionUrl(String appFunctionUrl) {
        this.appFunctionUrl = appFunctionUrl;
    }

    /** The extra of the item: the api extra, or the content-SDK one. */
    @Nullable
    public InfoNewsExtra getExtra() {
        return apiExtra != null ? apiExtra : sdkExtra;
    }

    @Nullable
    public InfoNewsApiExtra getApiExtra() {
        return apiExtra;
    }

    public void setExtra(@Nullable InfoNewsExtra extra) {
        if (extra instanceof InfoNewsApiExtra) {
            apiExtra = (InfoNewsApiExtra) extra;
            sdkExtra = null;
        } else {
            apiExtra = null;
            sdkExtra = extra;
        }
        if (extra != null) {
            extra.setInfoNewsBean(this);
        }
    }

    @Override
    public AppDownStatus getAppDownStatus() {
        InfoNewsExtra extra = getExtra();
        return extra != null ? extra.getAppDownStatus() : AppDownStatus.Normal;
    }

    @Override
    public int getAppDownProgress() {
        InfoNewsExtra extra = getExtra();
        return extra != null ? extra.getAppDownProgress() : 0;
    }

    @Override
    public String getCustomIntent() {
        return apiExtra != null ? apiExtra.getCustomIntent() : null;
    }

    @Nullable
    @Override
    public List<String> getRelatedWords() {
        return apiExtra != null ? apiExtra.getRelatedWords() : null;
    }

    @Override
    public String getCpNewsId() {
        return apiExtra != null ? apiExtra.getCpNewsId() : null;
    }

    public String getCpNewsChannelId() {
        return apiExtra != null ? apiExtra.getCpNewsChannelId() : null;
    }

    @Nullable
    public List<InfoStreamNewsBean> getChildNewsList() {
        return apiExtra != null ? apiExtra.getChildNewsList() : null;
    }

    @Nullable
    public List<FeedbackOptionBean> getFeedbackOptions() {
        return apiExtra != null ? apiExtra.getFeedbackOptions() : null;
    }

    @Nullable
    @Override
    public String getAdKeyBefore() {
        return apiExtra != null ? apiExtra.getAdKeyBefore() : null;
    }

    @Nullable
    @Override
    public String getAdKeyAfter() {
        return apiExtra != null ? apiExtra.getAdKeyAfter() : null;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public void setCiphertextBean(CiphertextBean ciphertextBean) {
        this.ciphertextBean = ciphertextBean;
    }

    public boolean isFavStatus() {
        return favStatus;
    }

    public void setFavStatus(boolean favStatus) {
        this.favStatus = favStatus;
    }

    public void setClickJumpPage(String clickJumpPage) {
        this.clickJumpPage = clickJumpPage;
    }

    @NonNull
    public BaseNewsTempData getTempData() {
        if (tempData == null) {
            tempData = new BaseNewsTempData();
        }
        return tempData;
    }

    @Override
    public void putExtraTemp(String key, Object value) {
        getTempData().put(key, value);
    }

    @Override
    public String toString() {
        return "InfoStreamNewsBean{id='" + id + "', title='" + title + "', cpSrc='" + cpSrc
                + "', newsType=" + newsType + ", itemViewType=" + itemViewType + '}';
    }

    /** Download and click events of the app behind a news item. */
    public interface OnNewsStatusListener {
        void onAppDownloadStatusChanged(InfoStreamNewsBean newsBean, @Nullable String packageName, AppDownStatus downStatus, int progress);
    }
}
