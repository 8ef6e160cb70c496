package com.smart.system.commonlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Null-safe helpers for lists, maps, contexts, handlers and intents. None of them throws on a
 * null argument: sizes count as 0, lookups answer null or the default, and actions are skipped.
 */
public class CallbackUtils {
    private static final Random RANDOM = new Random();

    private CallbackUtils() {
    }

    // ---- collections ----

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return isEmpty(collection);
    }

    public static int size(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int sizeOf(@Nullable Collection<?> collection) {
        return size(collection);
    }

    public static int getSize(@Nullable Collection<?> collection) {
        return size(collection);
    }

    /**
     * The item at index, or null when the list is null or the index is out of range.
     */
    @Nullable
    public static <T> T getItem(@Nullable List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    @Nullable
    public static <T> T get(@Nullable List<T> list, int index) {
        return getItem(list, index);
    }

    @Nullable
    public static <T> T getOrNull(@Nullable List<T> list, int index) {
        return getItem(list, index);
    }

    @Nullable
    public static <T> T getItemAt(@Nullable List<T> list, int index) {
        return getItem(list, index);
    }

    @Nullable
    public static <T> T safeGet(@Nullable List<T> list, int index) {
        return getItem(list, index);
    }

    @Nullable
    public static <T> T getSafely(@Nullable List<T> list, int index) {
        return getItem(list, index);
    }

    /**
     * Adds a non-null item to a non-null list.
     */
    public static <T> boolean add(@Nullable List<T> list, @Nullable T item) {
        if (list == null || item == null) {
            return false;
        }
        return list.add(item);
    }

    public static <T> boolean addItem(@Nullable List<T> list, @Nullable T item) {
        return add(list, item);
    }

    /**
     * Adds a non-null item unless the list already holds it.
     */
    public static <T> boolean addIfAbsent(@Nullable List<T> list, @Nullable T item) {
        if (list == null || item == null || list.contains(item)) {
            return false;
        }
        return list.add(item);
    }

    public static <T> boolean addUnique(@Nullable List<T> list, @Nullable T item) {
        return addIfAbsent(list, item);
    }

    public static <T> boolean addAll(@Nullable Collection<T> target, @Nullable Collection<? extends T> items) {
        if (target == null || items == null) {
            return false;
        }
        return target.addAll(items);
    }

    /**
     * Replaces the content of target with the content of source.
     */
    public static <T> void copyAll(@Nullable Collection<T> target, @Nullable Collection<? extends T> source) {
        if (target == null) {
            return;
        }
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    public static <T> int indexOf(@Nullable T[] array, @Nullable T item) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? item == null : array[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A modifiable list holding the given items.
     */
    @SafeVarargs
    @NonNull
    public static <T> List<T> asList(T... items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            list.addAll(Arrays.asList(items));
        }
        return list;
    }

    @SafeVarargs
    @NonNull
    public static <T> List<T> listOf(T... items) {
        return asList(items);
    }

    @SafeVarargs
    @NonNull
    public static <T> List<T> toList(T... items) {
        return asList(items);
    }

    /**
     * Converts each item; a null list gives an empty list.
     */
    @NonNull
    public static <F, T> List<T> map(@Nullable List<F> list, @NonNull Converter<? super F, ? extends T> converter) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (F item : list) {
                result.add(converter.apply(item));
            }
        }
        return result;
    }

    /**
     * Keys each item by the converter's result, keeping the list order; a later item wins over an
     * earlier one with the same key.
     */
    @NonNull
    public static <K, V> Map<K, V> toMap(@Nullable Collection<V> items, @NonNull Converter<? super V, ? extends K> keyOf) {
        Map<K, V> map = new LinkedHashMap<>();
        if (items != null) {
            for (V item : items) {
                map.put(keyOf.apply(item), item);
            }
        }
        return map;
    }

    /**
     * The value under key when it has the given type, otherwise the default.
     */
    public static <T> T getValue(@Nullable Map<String, ?> map, String key, Class<T> type, T defValue) {
        if (map == null) {
            return defValue;
        }
        Object value = map.get(key);
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return defValue;
    }

    /**
     * The query parameters of a URI string, in their order; an empty or unparsable string gives an
     * empty map.
     */
    @NonNull
    public static Map<String, String> convert(@Nullable String uriString) {
        Map<String, String> result = new LinkedHashMap<>();
        if (TextUtils.isEmpty(uriString)) {
            return result;
        }
        try {
            Uri uri = Uri.parse(uriString);
            for (String name : uri.getQueryParameterNames()) {
                result.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    @NonNull
    public static String describe(@Nullable Collection<?> collection) {
        return collection == null ? "null" : "size=" + collection.size();
    }

    // ---- numbers and text ----

    public static int parseInt(@Nullable String text, int defValue) {
        if (TextUtils.isEmpty(text)) {
            return defValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int parseIntOrDefault(@Nullable String text, int defValue) {
        return parseInt(text, defValue);
    }

    /**
     * A random int in [min, max), or min when the range is empty.
     */
    public static int randomInt(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }

    @Nullable
    public static String decode(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    @Nullable
    public static String urlEncode(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    // ---- views and handlers ----

    public static void removeFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    public static void setText(@Nullable TextView view, @Nullable CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void postDelayed(@Nullable Handler handler, @Nullable Runnable runnable, long delayMillis) {
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeCallbacks(@Nullable Handler handler, @Nullable Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    // ---- contexts and activities ----

    @Nullable
    private static Activity findActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * An activity is alive until it finishes or is destroyed.
     */
    public static boolean isActivityAlive(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityValid(@Nullable Activity activity) {
        return isActivityAlive(activity);
    }

    /**
     * A context is valid when it is not null and, if it belongs to an activity, that activity is
     * alive.
     */
    public static boolean isContextValid(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        return activity == null || isActivityAlive(activity);
    }

    public static boolean isContextAlive(@Nullable Context context) {
        return isContextValid(context);
    }

    public static boolean isValidContext(@Nullable Context context) {
        return isContextValid(context);
    }

    public static boolean startActivity(@Nullable Context context, @Nullable Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean startActivityForResult(@Nullable Context context, @Nullable Intent intent, int requestCode) {
        Activity activity = findActivity(context);
        if (activity == null || intent == null) {
            return startActivity(context, intent);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses an intent URI; plain links become VIEW intents.
     */
    @Nullable
    public static Intent parseIntent(@Nullable String intentUri) {
        if (TextUtils.isEmpty(intentUri)) {
            return null;
        }
        try {
            return Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Opens the app's launch page.
     */
    public static boolean openDefaultPage(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return startActivity(context, intent);
    }

    public static boolean openDeeplink(@Nullable Context context, @Nullable String deeplink) {
        Intent intent = parseIntent(deeplink);
        if (intent == null) {
            return false;
        }
        return startActivity(context, intent);
    }

    public static boolean isAppInstalled(@Nullable Context context, @Nullable String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's market page in the first installed store of the list, or in any store when
     * none of them is installed. Returns the store package used ("" for any store), or null when
     * nothing could be opened.
     */
    @Nullable
    public static String openAppStore(@Nullable Context context, @Nullable String packageName, @Nullable List<String> storePackages) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Uri uri = Uri.parse("market://details?id=" + packageName);
        List<String> stores = storePackages != null ? storePackages : Collections.<String>emptyList();
        for (String store : stores) {
            if (isAppInstalled(context, store)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(store);
                if (startActivity(context, intent)) {
                    return store;
                }
            }
        }
        try {
            if (startActivity(context, new Intent(Intent.ACTION_VIEW, uri))) {
                return "";
            }
        } catch (ActivityNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Reads a parameter from the intent's data URI, falling back to the default.
     */
    @Nullable
    public static String getIntentParam(@Nullable Intent intent, String key, @Nullable String defValue) {
        if (intent == null || intent.getData() == null) {
            return defValue;
        }
        try {
            String value = intent.getData().getQueryParameter(key);
            return value != null ? value : defValue;
        } catch (Exception e) {
            return defValue;
        }
    }
}
