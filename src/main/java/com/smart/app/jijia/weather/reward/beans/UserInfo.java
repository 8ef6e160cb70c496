package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's account as the server tells it: the combos bought, each with its expiry.
 */
@Keep
public class UserInfo {
    @SerializedName("userComboList")
    public List<UserCombo> userComboList = new ArrayList<>();

    /** The bought combo that runs longest, if it has not expired yet; else null. */
    @Nullable
    public UserCombo getMaxDateUserCombo() {
        UserCombo latest = null;
        long latestMillis = 0;
        if (userComboList != null) {
            for (UserCombo combo : userComboList) {
                long millis = DateUtil.parseToMillis(combo.expireDate);
                if (millis > latestMillis) {
                    latest = combo;
                    latestMillis = millis;
                }
            }
        }
        return latestMillis > System.currentTimeMillis() ? latest : null;
    }

    /** The expiry of the longest running combo as "yyyy-MM-dd"; empty when none is held. */
    public String getMaxYYMMDD() {
        UserCombo combo = getMaxDateUserCombo();
        if (combo == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(DateUtil.parseToMillis(combo.expireDate)));
    }

    @Keep
    public static class UserCombo {
        @SerializedName("comboId")
        public int comboId;
        @SerializedName("expireDate")
        public String expireDate;
    }
}
