package com.smart.system.infostream.entity;

import java.io.Serializable;

/**
 * SDK ids and switches collected from the whole channel list: the first channel that names an id
 * wins (see ChannelUtils.analysisChannel).
 */
public class ChannelAnalysisBean implements Serializable {
    private String douYinAppId;
    private String douYinDrawAdId;
    private String baiduAppSid;
    private String baiduSubChannelId;
    private String baiduNovelAppSid;
    private String ttAppId;
    private boolean hasDpChannel;
    private boolean hasNovelChannel;

    public String getDouYinAppId() {
        return douYinAppId;
    }

    public void setDouYinAppId(String douYinAppId) {
        this.douYinAppId = douYinAppId;
    }

    public String getDouYinDrawAdId() {
        return douYinDrawAdId;
    }

    public void setDouYinDrawAdId(String douYinDrawAdId) {
        this.douYinDrawAdId = douYinDrawAdId;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public void setBaiduAppSid(String baiduAppSid) {
        this.baiduAppSid = baiduAppSid;
    }

    public String getBaiduSubChannelId() {
        return baiduSubChannelId;
    }

    public void setBaiduSubChannelId(String baiduSubChannelId) {
        this.baiduSubChannelId = baiduSubChannelId;
    }

    public String getBaiduNovelAppSid() {
        return baiduNovelAppSid;
    }

    public void setBaiduNovelAppSid(String baiduNovelAppSid) {
        this.baiduNovelAppSid = baiduNovelAppSid;
    }

    public void setTTAppId(String ttAppId) {
        this.ttAppId = ttAppId;
    }

    public boolean isHasDpChannel() {
        return hasDpChannel;
    }

    public void setHasDpChannel(boolean hasDpChannel) {
        this.hasDpChannel = hasDpChannel;
    }

    public boolean isHasNovelChannel() {
        return hasNovelChannel;
    }

    public void setHasNovelChannel(boolean hasNovelChannel) {
        this.hasNovelChannel = hasNovelChannel;
    }

    @Override
    public String toString() {
        return "ChannelAnalysisBean{douYinAppId='" + douYinAppId + "', douYinDrawAdId='" + douYinDrawAdId
                + "', baiduAppSid='" + baiduAppSid + "', baiduSubChannelId='" + baiduSubChannelId
                + "', baiduNovelAppSid='" + baiduNovelAppSid + "', ttAppId='" + ttAppId
                + "', hasDpChannel=" + hasDpChannel + ", hasNovelChannel=" + hasNovelChannel + '}';
    }
}
