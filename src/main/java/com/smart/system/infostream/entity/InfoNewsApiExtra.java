/*
 * Holds the extra fields of a news item obtained from the API, filled by Gson through the
 * @SerializedName keys, and reports data source 1 to its base class. Most members are plain field
 * accessors. The part with logic is the lazy parse of the custom-intent string: the parsed Uri and
 * a per-key cache of its query values live in transient state, and setCustomIntent resets both
 * together. App-download status, impression handling and status listeners give constant results or
 * do nothing for this type.
 */
package com.smart.system.infostream.entity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * 标明是API获取的新闻extra数据
 */
public class InfoNewsApiExtra extends InfoNewsExtra {
    @Expose
    @SerializedName("customCpLog")
    public int customCpLog          = 0;
    /**
     * 相关关键词
     */
    @Expose
    @SerializedName("relatedWords")
    public List<String> relatedWords;
    /**
     * 十六进制标签
     */
    @Expose
    @SerializedName("hexLabel")
    public String       hexLabel;
    @Expose
    @SerializedName("flag")
    private int         flag                     = 0;
    @Expose
    @SerializedName("display")
    private int         display                  = -1;
    /**
     * 自定义跳转Scheme
     */
    @Expose
    @SerializedName("customIntent")
    private String      mCustomIntent;
    /**
     * 用于存储 {@link InfoNewsApiExtra#mCustomIntent } 的Query解析内容
     * key : QueryKey , value:QueryValue
     */
    private final transient ArrayMap<String, String> mCustomUriQueryParameters = new ArrayMap<>();
    /**
     * 视频类新闻视频源的URL
     */
    @Expose
    @SerializedName("videoUrlSource")
    public String videoUrlSource;
    @Expose
    @SerializedName("videoUrlSourceExpiryDate")
    public long videoUrlSourceExpiryDate;
    @Expose
    @SerializedName("monitorUrlsDetailStayDur")
    private List<String> monitorUrlsDetailStayDur;
    @Expose
    @SerializedName("monitorUrlsVideoStart")
    private List<String> monitorUrlsVideoStart;
    @Expose
    @SerializedName("monitorReqHeaders")
    private Map<String, String> monitorReqHeaders;

    /**
     * 反馈选项
     */
    @Expose
    @SerializedName("feedbackOptions")
    private List<FeedbackOptionBean> feedbackOptions;
    /**
     * 视频类型
     */
    @Expose
    @SerializedName("vt")
    public Integer videoType;

    /**
     * 自有新闻源cp信息
     */
    @Expose
    @SerializedName("cpNewsId")
    public String cpNewsId;
    @Expose
    @SerializedName("cpNewsChannelId")
    public String cpNewsChannelId;


    /**
     * 相关文章列表
     */
    @Expose
    @SerializedName("childNewsList")
    public List<InfoStreamNewsBean> childNewsList;

    @Expose
    @SerializedName("destination")
    private Integer destination;

    @Expose
    @SerializedName("adKeyBefore")
    public String   adKeyBefore;
    @Expose
    @SerializedName("adKeyAfter")
    public String   adKeyAfter;
    @Expose
    @SerializedName("quote")
    private String  quote;
    /**
     * Parsed form of mCustomIntent, built on the first query lookup. Being transient, it is
     * neither serialized nor handled by Gson, so it starts null again after deserialization.
     */
    private transient Uri mCustomUri;

    /**
     * Data source 1 tags API-sourced extras; the Baidu subclass passes 2.
     */
    public InfoNewsApiExtra() {
        super(1);
    }


    public List<FeedbackOptionBean> getFeedbackOptions() {
        return feedbackOptions;
    }

    public void setFeedbackOptions(List<FeedbackOptionBean> feedbackOptions) {
        this.feedbackOptions = feedbackOptions;
    }

    /**
     * 从自定义跳转Scheme中获取Query值，结果会被缓存
     */
    @Nullable
    public final String getCustomUriQueryParameter(String key) {
        // An empty key or an empty custom intent returns null without touching the cache.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(mCustomIntent)) {
            // This uses containsKey rather than a null check on get because null results are
            // cached too, so a key absent from the URI is resolved only once.
            if (mCustomUriQueryParameters.containsKey(key)) {
                return mCustomUriQueryParameters.get(key);
            }

            // The string is parsed once and the result reused for every key. If parsing throws,
            // mCustomUri stays null and the next call tries again.
            if (mCustomUri == null) {
                try {
                    mCustomUri = Uri.parse(mCustomIntent);
                } catch (Exception ignored) {
                }
            }

            if (mCustomUri != null) {
                String value = mCustomUri.isHierarchical() ? mCustomUri.getQueryParameter(key) : null;
                mCustomUriQueryParameters.put(key, value);
                return value;
            }
        }
        // Also reached when the intent could not be parsed; nothing is cached in that case.
        return null;
    }

    public String getAdKeyAfter() {
        return adKeyAfter;
    }

    public void setAdKeyAfter(String adKeyAfter) {
        this.adKeyAfter = adKeyAfter;
    }

    public String getAdKeyBefore() {
        return adKeyBefore;
    }

    public void setAdKeyBefore(String adKeyBefore) {
        this.adKeyBefore = adKeyBefore;
    }

    /**
     * API news carries no tracked app download, so progress is always 0 and the status below is
     * always Normal.
     */
    @Override
    public int getAppDownProgress() {
        return 0;
    }

    @Override
    public AppDownStatus getAppDownStatus() {
        return AppDownStatus.Normal;
    }

    public List<InfoStreamNewsBean> getChildNewsList() {
        return childNewsList;
    }

    public void setChildNewsList(List<InfoStreamNewsBean> childNewsList) {
        this.childNewsList = childNewsList;
    }

    public String getCpNewsChannelId() {
        return cpNewsChannelId;
    }

    public void setCpNewsChannelId(String cpNewsChannelId) {
        this.cpNewsChannelId = cpNewsChannelId;
    }

    public String getCpNewsId() {
        return cpNewsId;
    }

    public void setCpNewsId(String cpNewsId) {
        this.cpNewsId = cpNewsId;
    }

    public int getCustomCpLog() {
        return customCpLog;
    }

    public void setCustomCpLog(int customCpLog) {
        this.customCpLog = customCpLog;
    }

    public String getCustomIntent() {
        return mCustomIntent;
    }

    /**
     * The parsed Uri and the query cache both derive from the old intent string. Clearing them
     * here stops getCustomUriQueryParameter from returning values that belong to the previous
     * string.
     */
    public void setCustomIntent(String customIntent) {
        mCustomIntent = customIntent;
        mCustomUri = null;
        mCustomUriQueryParameters.clear();
    }

    public Integer getDestination() {
        return destination;
    }

    public void setDestination(Integer destination) {
        this.destination = destination;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getHexLabel() {
        return hexLabel;
    }

    public void setHexLabel(String hexLabel) {
        this.hexLabel = hexLabel;
    }

    public Map<String, String> getMonitorReqHeaders() {
        return monitorReqHeaders;
    }

    public void setMonitorReqHeaders(Map<String, String> monitorReqHeaders) {
        this.monitorReqHeaders = monitorReqHeaders;
    }

    public List<String> getMonitorUrlsDetailStayDur() {
        return monitorUrlsDetailStayDur;
    }

    public void setMonitorUrlsDetailStayDur(List<String> monitorUrlsDetailStayDur) {
        this.monitorUrlsDetailStayDur = monitorUrlsDetailStayDur;
    }

    public List<String> getMonitorUrlsVideoStart() {
        return monitorUrlsVideoStart;
    }

    public void setMonitorUrlsVideoStart(List<String> monitorUrlsVideoStart) {
        this.monitorUrlsVideoStart = monitorUrlsVideoStart;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public List<String> getRelatedWords() {
        return relatedWords;
    }

    public void setRelatedWords(List<String> relatedWords) {
        this.relatedWords = relatedWords;
    }

    /**
     * The value is boxed, so it can be null rather than 0 when no "vt" value was set.
     */
    @Nullable
    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public String getVideoUrlSource() {
        return videoUrlSource;
    }

    public void setVideoUrlSource(String videoUrlSource) {
        this.videoUrlSource = videoUrlSource;
    }

    public long getVideoUrlSourceExpiryDate() {
        return videoUrlSourceExpiryDate;
    }

    public void setVideoUrlSourceExpiryDate(long videoUrlSourceExpiryDate) {
        this.videoUrlSourceExpiryDate = videoUrlSourceExpiryDate;
    }

    /**
     * Impressions are not reported for API news; the call does nothing.
     */
    @Override
    public void handleNewsImpression(View view) {
    }

    /**
     * There is no download state to watch, so the listener is ignored and never stored.
     */
    @Override
    public void setOnNewsStatusListener(InfoStreamNewsBean.OnNewsStatusListener onNewsStatusListener) {
    }

    @Override
    public String toString() {
        return "InfoNewsApiExtra{" +
                "flag=" + flag +
                ", display=" + display +
                ", customIntent='" + mCustomIntent + '\'' +
                ", videoUrlSource='" + videoUrlSource + '\'' +
                ", videoUrlSourceExpiryDate=" + videoUrlSourceExpiryDate +
                ", monitorUrlsDetailStayDur=" + monitorUrlsDetailStayDur +
                ", monitorUrlsVideoStart=" + monitorUrlsVideoStart +
                ", monitorReqHeaders=" + monitorReqHeaders +
                ", quote='" + quote + '\'' +
                ", customCpLog=" + customCpLog +
                ", cpNewsId='" + cpNewsId + '\'' +
                ", adKeyBefore='" + adKeyBefore + '\'' +
                ", adKeyAfter='" + adKeyAfter + '\'' +
                ", videoType='" + videoType + '\'' +
                '}';
    }
}
