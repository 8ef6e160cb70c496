package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad-free combo on sale. Prices are in fen (1/100 yuan).
 */
@Keep
public class ComboBean implements Serializable {
    @Expose @SerializedName("id") public String id;
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("days") public int days;
    @Expose @SerializedName("price") public int price;
    @Expose @SerializedName("couponPrice") public int couponPrice;
    @Expose @SerializedName("tag") public String tag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDays() {
        return days;
    }

    public int getPrice() {
        return price;
    }

    /** The price to pay after the discount. */
    public int getCouponPrice() {
        return couponPrice;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "ComboBean{id='" + id + "', name='" + name + "', days=" + days + ", price=" + price
                + ", couponPrice=" + couponPrice + '}';
    }
}
