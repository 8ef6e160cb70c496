package com.smart.system.commonlib;

import android.content.Context;

import com.smart.system.commonlib.data.SharedPrefsStore;

/**
 * The common library's own preferences file, holding cached configs, login info and states as
 * strings or JSON.
 */
public class CacheManager extends SharedPrefsStore {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
        super("smart_commonlib_cache");
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the object as JSON, as putObject does.
     */
    public void put(Context context, String key, Object obj) {
        putObject(context, key, obj);
    }
}
