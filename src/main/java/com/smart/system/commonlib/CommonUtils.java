package com.smart.system.commonlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * General helpers shared by the content modules.
 */
public class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Lists the items one per line, e.g. "[\n a\n b\n]".
     */
    @NonNull
    public static String listToString(@Nullable Collection<?> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (Object item : collection) {
            builder.append("\n ").append(item);
        }
        if (!collection.isEmpty()) {
            builder.append('\n');
        }
        return builder.append(']').toString();
    }
}
