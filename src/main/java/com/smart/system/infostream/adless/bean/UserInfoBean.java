package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user as the ad-free service knows them, with the combos they bought.
 */
@Keep
public class UserInfoBean implements Serializable {
    @Expose @SerializedName("userId") private String userId;
    @Expose @SerializedName("combos") private List<UserComboBean> userComboBeans;

    public String getUserId() {
        return userId;
    }

    public List<UserComboBean> getUserComboBeans() {
        return userComboBeans;
    }

    @Override
    public String toString() {
        return "UserInfoBean{userId='" + userId + "', userComboBeans=" + userComboBeans + '}';
    }
}
