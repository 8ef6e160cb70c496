package com.smart.system.infostream.ui.newscard;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * The "salt", "hex" and "hexMap" values of a list response. Items name entries of hexMap by key
 * (e.g. hexLabel); getHexValue looks them up.
 */
public class NewsCipherTextTool {
    private final String secretKey;
    private final String ciphertext;
    @Nullable
    private final Map<String, String> hexMap;

    public NewsCipherTextTool(String secretKey, String ciphertext, @Nullable Map<String, String> hexMap) {
        this.secretKey = secretKey;
        this.ciphertext = ciphertext;
        this.hexMap = hexMap;
    }

    @Nullable
    public String getHexValue(@Nullable String key) {
        if (TextUtils.isEmpty(key) || hexMap == null) {
            return null;
        }
        return hexMap.get(key);
    }
}
