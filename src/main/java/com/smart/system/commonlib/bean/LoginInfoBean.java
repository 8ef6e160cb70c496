package com.smart.system.commonlib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The login answer: the user id the server assigned, the user's channel and traffic source. The
 * local fields record whether the fetch succeeded, whether an OAID was bound, and two parts
 * derived from the user id; they are kept with the cached copy.
 */
public class LoginInfoBean {
    @SerializedName("userId")
    private String userId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("trafficSourceType")
    private Integer trafficSourceType;

    @SerializedName("fetchSuccess")
    private boolean fetchSuccess;
    @SerializedName("bindOaid")
    private boolean bindOaid;
    @SerializedName("uidMonthDay")
    private String uidMonthDay;
    @SerializedName("uidLastTwoChars")
    private String uidLastTwoChars;

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getTrafficSourceType() {
        return trafficSourceType;
    }

    public boolean getFetchSuccess() {
        return fetchSuccess;
    }

    public void setFetchSuccess(boolean fetchSuccess) {
        this.fetchSuccess = fetchSuccess;
    }

    public boolean isBindOaid() {
        return bindOaid;
    }

    public void setBindOaid(boolean bindOaid) {
        this.bindOaid = bindOaid;
    }

    public String getUidMonthDay() {
        return uidMonthDay;
    }

    public void setUidMonthDay(String uidMonthDay) {
        this.uidMonthDay = uidMonthDay;
    }

    public String getUidLastTwoChars() {
        return uidLastTwoChars;
    }

    public void setUidLastTwoChars(String uidLastTwoChars) {
        this.uidLastTwoChars = uidLastTwoChars;
    }

    @Override
    public String toString() {
        return "LoginInfoBean{userId='" + userId + "', channel='" + channel + "', trafficSourceType=" + trafficSourceType
                + ", fetchSuccess=" + fetchSuccess + ", bindOaid=" + bindOaid + ", uidMonthDay='" + uidMonthDay
                + "', uidLastTwoChars='" + uidLastTwoChars + "'}";
    }
}
