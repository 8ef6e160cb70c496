package util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the system knows of how the app is launched and where it came from: the activity its
 * launcher icon opens, and which vendor app market installed it.
 */
public final class LaunchActivityHelper {
    private static final String[][] VENDOR_MARKETS = {
            {"huawei", "com.huawei.appmarket"},
            {"xiaomi", "com.xiaomi.market"},
    };

    private LaunchActivityHelper() {
    }

    /**
     * Class name of the activity the launcher icon opens, or null when there is none.
     */
    public static String getHomeActivityName(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    /**
     * The vendor channel of the market that installed the app when that is one of the vendor
     * markets; otherwise the channel given.
     */
    public static String resolveVendorChannel(Context context, String channel) {
        String installer = getInstaller(context);
        if (installer != null) {
            for (String[] market : VENDOR_MARKETS) {
                if (market[1].equals(installer)) {
                    return market[0];
                }
            }
        }
        return channel;
    }

    private static String getInstaller(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            }
            return pm.getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}
