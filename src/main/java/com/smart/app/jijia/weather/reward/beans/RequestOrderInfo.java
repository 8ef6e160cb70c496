package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an order request: which combo, at what price (fen) and through which pay channel.
 */
@Keep
public class RequestOrderInfo {
    @SerializedName("price")
    public int price;
    @SerializedName("comboId")
    public int comboId;
    @SerializedName("payType")
    public int payType;

    public RequestOrderInfo(int price, int comboId, int payType) {
        this.price = price;
        this.comboId = comboId;
        this.payType = payType;
    }
}
