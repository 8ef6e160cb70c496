package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A combo (an ad-free package) the user can buy, as the server lists it. Prices are in fen.
 */
@Keep
public class ComboBean {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public int price;
    @SerializedName("couponPrice")
    public int couponPrice;
    @SerializedName("tagUrl")
    public String tagUrl;
    @SerializedName("showDes")
    public String showDes;
    @SerializedName("showDes2")
    public String showDes2;
    /** Whether the combo is the one selected in the list. */
    @SerializedName("preferred")
    public boolean preferred;

    public int getId() {
        return id;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    @Override
    public String toString() {
        return "ComboBean{id=" + id + ", name='" + name + "', price=" + price + ", couponPrice=" + couponPrice + '}';
    }
}
