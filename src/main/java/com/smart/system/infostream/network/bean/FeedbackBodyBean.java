package com.smart.system.infostream.network.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a "not interested" report about one news item.
 */
@Keep
public class FeedbackBodyBean {
    @Expose @SerializedName("newsId") private String newsId;
    @Expose @SerializedName("cpSrc") private String cpSrc;
    @Expose @SerializedName("author") private String author;
    @Expose @SerializedName("newsType") private int newsType;
    @Expose @SerializedName("timestamp") private long timeStamp;
    @Expose @SerializedName("cpNewsChannelId") private String cpNewsChannelId;
    @Expose @SerializedName("options") private List<OptionBean> optionBeans;

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setCpSrc(String cpSrc) {
        this.cpSrc = cpSrc;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setCpNewsChannelId(String cpNewsChannelId) {
        this.cpNewsChannelId = cpNewsChannelId;
    }

    public void setOptionBeans(List<OptionBean> optionBeans) {
        this.optionBeans = optionBeans;
    }

    @Keep
    public static class OptionBean {
        @Expose @SerializedName("id") private final String id;
        @Expose @SerializedName("title") private final String title;

        public OptionBean(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
