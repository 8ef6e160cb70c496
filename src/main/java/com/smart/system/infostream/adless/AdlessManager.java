package com.smart.system.infostream.adless;

import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.data.SmartInfoPrefs;

/**
 * State of the ad-free purchase kept across sessions.
 */
public class AdlessManager {

    private static final String PREFS_EXPIRE_REMINDED = "adless_expire_reminded";

    private static final AdlessManager INSTANCE = new AdlessManager();

    public static AdlessManager getInstance() {
        return INSTANCE;
    }

    /** After a new purchase, the reminder that the right ran out may be shown again later. */
    public void handleBuyAgain() {
        SmartInfoPrefs.get().putBoolean(SmartInfoStream.getAppCtx(), PREFS_EXPIRE_REMINDED, false);
    }
}
