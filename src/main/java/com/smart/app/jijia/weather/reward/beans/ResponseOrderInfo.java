package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * An order the server created, with what the pay SDK needs to pay it (for WeChat orderStr is the
 * prepay id, for Alipay the whole order string). When the order was refused, responseCode and
 * responseMessage tell why.
 */
@Keep
public class ResponseOrderInfo {
    @SerializedName("tid")
    public String tid;
    @SerializedName("orderStr")
    public String orderStr;
    @SerializedName("mchId")
    public String mchId;
    @SerializedName("package")
    public String packageStr;
    @SerializedName("nonceStr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timestampStr;
    @SerializedName("sign")
    public String sign;
    /** The code of the answer that carried no order. */
    public transient Integer responseCode;
    public transient String responseMessage;
}
