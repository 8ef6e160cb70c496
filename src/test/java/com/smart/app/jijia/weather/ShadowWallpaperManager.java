package com.smart.app.jijia.weather;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the host's wallpaper service, registered for every run in robolectric.properties.
 * Robolectric 4.18.1's own shadow of WallpaperManager names a class that SDK 35's android-all
 * lacks, so WallpaperManager could not be initialized at all. This one answers what the app's
 * wallpaper paths ask: no live wallpaper is set and no wallpaper picture is readable.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return ReflectionHelpers.callConstructor(WallpaperManager.class);
    }

    @Implementation
    protected Drawable getDrawable() {
        return null;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
