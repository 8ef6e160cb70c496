package com.smart.app.jijia.weather.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.CommonConfigBean;

import app.config.ConfigManager;

/**
 * The value shown in the user row of the mine page. Its binding writes it into the users' QQ group
 * line and hides the line while it is empty.
 */
public class AvatarUtils {

    /**
     * The users' QQ group from the common config, or "" while no config is loaded.
     */
    @NonNull
    public static String getAvatarUrl(@Nullable Context context) {
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        if (config == null || config.qqGroup == null) {
            return "";
        }
        return config.qqGroup;
    }
}
