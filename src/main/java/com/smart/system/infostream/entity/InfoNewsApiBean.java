package com.smart.system.infostream.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One news item as the news api returns it. InfoNewsUtils.newInfoStreamNewsBean turns it into an
 * InfoStreamNewsBean.
 */
@Keep
public class InfoNewsApiBean implements Serializable {
    @Expose @SerializedName("id") public String id;
    @Expose @SerializedName("title") public String title;
    @Expose @SerializedName("author") public String author;
    @Expose @SerializedName("authorIcon") public String authorIconUrl;
    @Expose @SerializedName("cpSrc") public String cpSrc;
    @Expose @SerializedName("newsType") public int newsType;
    @Expose @SerializedName("layoutType") public int layoutType;
    @Expose @SerializedName("url") public String url;
    @Expose @SerializedName("images") public List<String> images;
    @Expose @SerializedName("updateTime") public String updateTime;
    @Expose @SerializedName("playCounts") public long playCounts;
    @Expose @SerializedName("videoUrl") public String videoUrl;
    @Expose @SerializedName("vThumbUrl") public String vThumbUrl;
    @Expose @SerializedName("vo") public Integer videoOrientation;
    @Expose @SerializedName("duration") public long videoDuration;
    @Expose @SerializedName("reportUrl") public String reportUrl;
    @Expose @SerializedName("label") public String label;
    @Expose @SerializedName("hexLabel") public String hexLabel;
    @Expose @SerializedName("flag") public int flag;
    @Expose @SerializedName("display") public int display = -1;
    @Expose @SerializedName("customIntent") public String customIntent;
    @Expose @SerializedName("customCpLog") public int customCpLog;
    @Expose @SerializedName("relatedWords") public List<String> relatedWords;
    @Expose @SerializedName("videoUrlSource") public String videoUrlSource;
    @Expose @SerializedName("videoUrlSourceExpiryDate") public long videoUrlSourceExpiryDate;
    @Expose @SerializedName("monitorUrlsDetailStayDur") public List<String> monitorUrlsDetailStayDur;
    @Expose @SerializedName("monitorUrlsVideoStart") public List<String> monitorUrlsVideoStart;
    @Expose @SerializedName("monitorReqHeaders") public Map<String, String> monitorReqHeaders;
    @Expose @SerializedName("feedbackOptions") public List<FeedbackOptionBean> feedbackOptions;
    @Expose @SerializedName("vt") public Integer videoType;
    @Expose @SerializedName("cpNewsId") public String cpNewsId;
    @Expose @SerializedName("cpNewsChannelId") public String cpNewsChannelId;
    @Expose @SerializedName("childNewsList") public List<InfoNewsApiBean> childNewsList;
    @Expose @SerializedName("destination") public Integer destination;
    @Expose @SerializedName("adKeyBefore") public String adKeyBefore;
    @Expose @SerializedName("adKeyAfter") public String adKeyAfter;
    @Expose @SerializedName("quote") public String quote;
    @Expose @SerializedName("ad") public int ad;
    @Expose @SerializedName("appName") public String appName;
    @Expose @SerializedName("appVersion") public String appVersion;
    @Expose @SerializedName("appPublisher") public String appPublisher;
    @Expose @SerializedName("appPackageName") public String appPackageName;
    @Expose @SerializedName("appPrivacyUrl") public String appPrivacyUrl;
    @Expose @SerializedName("appPermissionUrl") public String appPermissionUrl;
    @Expose @SerializedName("appFunctionUrl") public String appFunctionUrl;

    @Override
    public String toString() {
        return "InfoNewsApiBean{id='" + id + "', title='" + title + "', cpSrc='" + cpSrc
                + "', newsType=" + newsType + ", layoutType=" + layoutType + '}';
    }
}
