package web;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

/**
 * The web view user agent of this device with the app's package and version appended.
 */
public class UserAgentUtils {

    public static String getUserAgent(Context context) {
        String base;
        try {
            base = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            base = System.getProperty("http.agent", "");
        }
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // The package is this app's own; it is always found.
        }
        return base + " " + context.getPackageName() + "/" + version;
    }
}
