package com.smart.system.infostream.baiducpu;

import android.content.Context;
import android.text.TextUtils;

import com.smart.system.infostream.data.SmartInfoPrefs;

import java.util.UUID;

public class CpuNativeDataLoader {

    private static final String PREFS_USER_ID = "bd_cpu_user_id";

    /** A random id made once per install, which the Baidu content SDK uses for the user. */
    public static synchronized String getUserId(Context context) {
        String userId = SmartInfoPrefs.get().getString(context, PREFS_USER_ID, null);
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SmartInfoPrefs.get().edit(context).putString(PREFS_USER_ID, userId).apply();
        }
        return userId;
    }
}
