package com.smart.system.commonlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection helpers.
 */
public class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Converts each item; with skipNull, null results are left out.
     */
    @NonNull
    public static <F, T> List<T> map(@Nullable List<F> list, boolean skipNull, @NonNull Converter<? super F, ? extends T> converter) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (F item : list) {
                T value = converter.apply(item);
                if (value != null || !skipNull) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public static <T> T getValue(@Nullable Map<String, ?> map, String key, Class<T> type, T defValue) {
        return CallbackUtils.getValue(map, key, type, defValue);
    }
}
