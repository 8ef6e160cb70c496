package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order the server created: its id and what the payment SDK needs to pay it. For WeChat
 * orderStr is the prepay id; for Alipay it is the whole order string.
 */
@Keep
public class ResponseOrderInfo {
    @Expose @SerializedName("tid") public String tid;
    @Expose @SerializedName("orderStr") public String orderStr;
    @Expose @SerializedName("mchId") public String mchId;
    @Expose @SerializedName("package") public String packageStr;
    @Expose @SerializedName("nonceStr") public String nonceStr;
    @Expose @SerializedName("timestamp") public String timestampStr;
    @Expose @SerializedName("sign") public String sign;

    public String getTid() {
        return tid;
    }

    @Override
    public String toString() {
        return "ResponseOrderInfo{tid='" + tid + "', mchId='" + mchId + "'}";
    }
}
