package com.smart.system.infostream.adless;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.smart.system.infostream.adless.bean.UserComboBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdlessUtils {

    /** Latest end of the user's ad-free rights, 0 when they have none. */
    public static long getExpirationTime(@Nullable List<UserComboBean> combos) {
        long end = 0;
        if (combos != null) {
            for (UserComboBean combo : combos) {
                if (combo != null) {
                    end = Math.max(end, combo.getEndTime());
                }
            }
        }
        return end;
    }

    /** The latest end date as "yyyy-MM-dd", or "" when the user has no combo. */
    public static String getExpirationDateString(@Nullable List<UserComboBean> combos) {
        long end = getExpirationTime(combos);
        if (end <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(end));
    }

    /** Starts the app again from its launch activity, on a fresh task. */
    public static void restartLaunchActivity(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
