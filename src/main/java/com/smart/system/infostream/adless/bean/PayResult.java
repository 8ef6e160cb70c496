package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * State of an order on the server: 3 paid, 4 failed; other values mean it is not settled yet.
 */
@Keep
public class PayResult {
    @Expose @SerializedName("tid") public String tid;
    @Expose @SerializedName("status") public int status;

    @Override
    public String toString() {
        return "PayResult{tid='" + tid + "', status=" + status + '}';
    }
}
