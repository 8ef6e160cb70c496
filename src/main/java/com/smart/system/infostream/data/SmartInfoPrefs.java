package com.smart.system.infostream.data;

import com.smart.system.commonlib.data.SharedPrefsStore;

/**
 * Preferences of the news feed module.
 */
public class SmartInfoPrefs extends SharedPrefsStore {

    private static final SmartInfoPrefs INSTANCE = new SmartInfoPrefs();

    private SmartInfoPrefs() {
        super("smart_info_prefs");
    }

    public static SmartInfoPrefs get() {
        return INSTANCE;
    }
}
