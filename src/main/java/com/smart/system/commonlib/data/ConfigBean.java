/*
 * Base class for configuration objects handled by ConfigManager. It carries the date, timestamp
 * and app version of the request that produced the data, which decide when a refresh is due, and a
 * flag marking the built-in default.
 */
package com.smart.system.commonlib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 基本配置文件
 */
public class ConfigBean {

    /*请求日期*/
    @Expose @SerializedName("reqDate") protected String reqDate;
    /*请求时间戳*/
    @Expose @SerializedName("reqTimeStamp") protected long reqTimeStamp;
    /*请求app版本*/
    @Expose @SerializedName("reqVersion") protected String reqVersion;
    /**是否为默认数据，用于判断是否重新请求 */
    @Expose @SerializedName("isDefault") protected boolean isDefault = false;

    public ConfigBean() {
    }

    public ConfigBean(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getReqDate() {
        return reqDate;
    }

    public long getReqTimeStamp() {
        return reqTimeStamp;
    }

    public String getReqVersion() {
        return reqVersion;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Package-private, so ConfigManager can mark built-in data as default and server data as not
     * default; subclasses in other packages cannot change it.
     */
    void setDefault(boolean val) {
        isDefault = val;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setReqTimeStamp(long reqTimeStamp) {
        this.reqTimeStamp = reqTimeStamp;
    }

    public void setReqVersion(String reqVersion) {
        this.reqVersion = reqVersion;
    }
}
