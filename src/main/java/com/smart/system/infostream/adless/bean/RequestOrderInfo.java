package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new order: the combo, the price shown to the user and how they pay (1 WeChat,
 * 2 Alipay).
 */
@Keep
public class RequestOrderInfo {
    @Expose @SerializedName("price") private final int price;
    @Expose @SerializedName("comboId") private final String comboId;
    @Expose @SerializedName("payType") private final int payType;

    public RequestOrderInfo(int price, String comboId, int payType) {
        this.price = price;
        this.comboId = comboId;
        this.payType = payType;
    }
}
