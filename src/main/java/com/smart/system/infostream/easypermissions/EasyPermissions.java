package com.smart.system.infostream.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Permission checks of the news and weather modules.
 */
public class EasyPermissions {

    /**
     * True only when every permission given is granted; a null context counts as not granted.
     */
    public static boolean hasPermissions(Context context, @NonNull String... perms) {
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
