package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The outcome of a payment: the server's state of an order, or a failure met before it.
 * mode is the pay channel (1 WeChat, 2 Alipay); status 3 means paid.
 */
@Keep
public class PayResult {
    @SerializedName("mode")
    public int mode;
    @SerializedName("comboId")
    public int comboId;
    @SerializedName("status")
    public int status;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return "PayResult{mode=" + mode + ", comboId=" + comboId + ", status=" + status + ", code='" + code + "', message='" + message + "'}";
    }
}
