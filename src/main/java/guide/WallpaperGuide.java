package guide;

import android.content.Context;

import com.smart.app.jijia.weather.service.WallpagerService;

import app.auth.AppPrefs;
import dialog.WallPaperGuideDialog;
import wallpaper.WallpaperDialog;

/**
 * When the live wallpaper is offered: at most once a day, while no wallpaper dialog is up, the
 * wallpaper is not already set and the pages allow the guide.
 */
public final class WallpaperGuide {
    private static final String KEY_LAST_SHOWN = "wallpaper_guide_last_shown";
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private WallpaperGuide() {
    }

    public static boolean shouldShow(Context context) {
        if (!WallPaperGuideDialog.needShow || WallpaperDialog.showing) {
            return false;
        }
        if (WallpagerService.isLiveWallpaperActive(context)) {
            return false;
        }
        long last = AppPrefs.getLong(KEY_LAST_SHOWN, 0L);
        return last == 0 || Math.abs(System.currentTimeMillis() - last) >= DAY_MILLIS;
    }

    public static void markShown(Context context) {
        AppPrefs.putLongAsync(KEY_LAST_SHOWN, System.currentTimeMillis());
    }
}
