// Stand-in for com.ssui.appupgrade.impl.MyUpgrade from the app upgrade SDK (not served by any
// registry). There is no upgrade server: the newest published version code is a setting, the
// Java system property "weather.upgrade.versionCode". A check finds a new version only when that
// is set and higher than the installed app's version code; it shows no upgrade UI and downloads
// nothing, it only tells the check listener.
package com.ssui.appupgrade.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public class MyUpgrade {
    public static final String VERSION_PROPERTY = "weather.upgrade.versionCode";

    public interface OnCheckListener {
        void onCheckResult(boolean isNewVersionPublished);
    }

    private static final MyUpgrade INSTANCE = new MyUpgrade();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private OnCheckListener checkListener;
    private boolean incUpgrade;
    private String channel;
    private String abi;

    private MyUpgrade() {
    }

    public static MyUpgrade getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setIsIncUpgrade(boolean incUpgrade) {
        this.incUpgrade = incUpgrade;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }

    /** Checks for a newer version and tells the listener on the main thread. Needs init first. */
    public void checVersion() {
        final Context ctx = context;
        if (ctx == null) {
            return;
        }
        final boolean newer = publishedVersionCode() > installedVersionCode(ctx);
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCheckListener listener = checkListener;
                if (listener != null) {
                    listener.onCheckResult(newer);
                }
            }
        });
    }

    /** No upgrade UI is ever shown, so no key event is taken. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public void unInit(boolean cancelDownload) {
        handler.removeCallbacksAndMessages(null);
        checkListener = null;
        context = null;
    }

    private static long publishedVersionCode() {
        String value = System.getProperty(VERSION_PROPERTY);
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @SuppressWarnings("deprecation")
    private static long installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }
}
