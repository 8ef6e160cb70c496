package com.smart.system.infostream.module.draw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.data.config.DrawVideoRulesConfigBean;

/**
 * Settings of one opening of the drawer: the ad places, where it was opened from and which
 * videos the api returns.
 */
public class DrawWidgetConfigBean {

    @NonNull
    private final DrawVideoRulesConfigBean mRules;
    private String bottomAdId;
    private String portBarrageAdId;
    private String landBarrageAdId;
    private String drawAdId;
    private String drawAdPosId;
    private String rollAdId;
    private String from;
    private String channelId;
    private boolean supportRelatedNews;
    private int cpId;
    private String cpChannelId;
    private String reqVideoDoScene;

    public DrawWidgetConfigBean(@Nullable DrawVideoRulesConfigBean rules) {
        mRules = rules != null ? rules : new DrawVideoRulesConfigBean();
    }

    public String getBottomAdId() {
        return bottomAdId;
    }

    public DrawWidgetConfigBean setBottomAdId(String bottomAdId) {
        this.bottomAdId = bottomAdId;
        return this;
    }

    public String getPortBarrageAdId() {
        return portBarrageAdId;
    }

    public DrawWidgetConfigBean setPortBarrageAdId(String portBarrageAdId) {
        this.portBarrageAdId = portBarrageAdId;
        return this;
    }

    public String getLandBarrageAdId() {
        return landBarrageAdId;
    }

    public DrawWidgetConfigBean setLandBarrageAdId(String landBarrageAdId) {
        this.landBarrageAdId = landBarrageAdId;
        return this;
    }

    public DrawWidgetConfigBean setDrawAdId(String drawAdId) {
        this.drawAdId = drawAdId;
        return this;
    }

    public DrawWidgetConfigBean setDrawAdPosId(String drawAdPosId) {
        this.drawAdPosId = drawAdPosId;
        return this;
    }

    public String getRollAdId() {
        return rollAdId;
    }

    public DrawWidgetConfigBean setRollAdId(String rollAdId) {
        this.rollAdId = rollAdId;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public DrawWidgetConfigBean setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public DrawWidgetConfigBean setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public boolean isSupportRelatedNews() {
        return supportRelatedNews;
    }

    public DrawWidgetConfigBean setSupportRelatedNews(boolean supportRelatedNews) {
        this.supportRelatedNews = supportRelatedNews;
        return this;
    }

    public int getCpId() {
        return cpId;
    }

    public DrawWidgetConfigBean setCpId(int cpId) {
        this.cpId = cpId;
        return this;
    }

    public String getCpChannelId() {
        return cpChannelId;
    }

    public DrawWidgetConfigBean setCpChannelId(String cpChannelId) {
        this.cpChannelId = cpChannelId;
        return this;
    }

    public String getReqVideoDoScene() {
        return reqVideoDoScene;
    }

    public DrawWidgetConfigBean setReqVideoDoScene(String reqVideoDoScene) {
        this.reqVideoDoScene = reqVideoDoScene;
        return this;
    }

    public String getRelatedTitleAdId() {
        return mRules.relatedTitleAdId;
    }

    public String getRelatedListAdId() {
        return mRules.relatedListAdId;
    }

    public boolean isShowBackButton() {
        return mRules.showBackButton == 1;
    }

    @Override
    public String toString() {
        return "DrawWidgetConfigBean{from='" + from + "', channelId='" + channelId + "', cpId=" + cpId
                + ", cpChannelId='" + cpChannelId + "', scene='" + reqVideoDoScene + "', rules=" + mRules + '}';
    }
}
