package com.smart.system.infostream.ui;

/**
 * Where a news click came from and which detail pages it may open.
 */
public class NewsJumpParams {
    private String from;
    private String userActionPath;
    private String infoChannelId;
    private boolean canUseDrawVideoDetail;
    private boolean videoCardComponent;

    public static NewsJumpParams obtain() {
        return new NewsJumpParams();
    }

    public String getFrom() {
        return from;
    }

    public NewsJumpParams setFrom(String from) {
        this.from = from;
        return this;
    }

    public NewsJumpParams setUserActionPath(String userActionPath) {
        this.userActionPath = userActionPath;
        return this;
    }

    public String getInfoChannelId() {
        return infoChannelId;
    }

    public NewsJumpParams setInfoChannelId(String infoChannelId) {
        this.infoChannelId = infoChannelId;
        return this;
    }

    /** Whether a portrait video may open in the full-screen video drawer. */
    public boolean isCanUseDrawVideoDetail() {
        return canUseDrawVideoDetail;
    }

    public NewsJumpParams setCanUseDrawVideoDetail(boolean canUseDrawVideoDetail) {
        this.canUseDrawVideoDetail = canUseDrawVideoDetail;
        return this;
    }

    public NewsJumpParams setVideoCardComponent(boolean videoCardComponent) {
        this.videoCardComponent = videoCardComponent;
        return this;
    }
}
