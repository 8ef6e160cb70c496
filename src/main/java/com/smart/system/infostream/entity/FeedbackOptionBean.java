package com.smart.system.infostream.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of the "not interested" dialog, with optional finer reasons.
 */
@Keep
public class FeedbackOptionBean implements Serializable {
    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("subtitle") private String subtitle;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("children") private List<ReasonBean> children;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** Icon of the option. */
    public String getUrl() {
        return url;
    }

    public List<ReasonBean> getChildren() {
        return children;
    }

    @Keep
    public static class ReasonBean implements Serializable {
        @Expose @SerializedName("id") private String id;
        @Expose @SerializedName("title") private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
