package com.smart.system.commonlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

/**
 * Small helpers around activities, intents and the lists kept by the lifecycle manager.
 */
public class ActivityUtil {
    private ActivityUtil() {
    }

    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reporting needs a context and an enabled report switch.
     */
    public static boolean canReport(@Nullable Context context) {
        return context != null && CommonEnv.getInstance().isReportEnabled();
    }

    public static boolean startActivity(Context context, @Nullable Intent intent) {
        return CallbackUtils.startActivity(context, intent);
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    @Nullable
    public static String getStringExtra(@Nullable Activity activity, String key) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        try {
            return activity.getIntent().getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds the item unless the list already holds it.
     */
    public static <T> void addItem(List<T> list, T item) {
        if (list != null && !list.contains(item)) {
            list.add(item);
        }
    }

    public static <T> void removeItem(List<T> list, T item) {
        if (list != null) {
            list.remove(item);
        }
    }
}
