/*
 * Checks and requests permission to read images, and decides at construction which permission that
 * is. The default is READ_EXTERNAL_STORAGE. If reading the wallpaper throws an exception whose
 * message mentions READ_MEDIA_IMAGES, the static readPermission switches to that permission. The
 * chosen value then feeds the helper fragment, set up like the other helpers with request code 101
 * and the callback, and also hasStoragePermission. check() uses the same denied-forever, then
 * granted, then required order as the location helpers.
 */
package com.smart.app.jijia.weather.utils.permission;

import app.auth.AppPrefs;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class StoragePermissionHelper {
    private final FragmentActivity activity;
    private final FineLocationPermissionHelper.PermissionCallback callback;
    /**
     * Static and public, so a switch made by one instance applies to every later instance and to
     * hasStoragePermission; nothing here switches it back.
     */
    public static String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final RequestPermissionHelperFragment permissionFragment;

    public StoragePermissionHelper(AppCompatActivity activity, FineLocationPermissionHelper.PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // Probe the wallpaper to find out which read permission this platform asks for.
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        try {
            // If this call succeeds, or throws without naming READ_MEDIA_IMAGES, readPermission
            // keeps its current value.
            manager.getDrawable();
        } catch (Exception e) {
            if (e.getMessage().contains("READ_MEDIA_IMAGES")) {
                readPermission = Manifest.permission.READ_MEDIA_IMAGES;
            }
        }
        permissionFragment = new RequestPermissionHelperFragment();
        permissionFragment.setPermission(readPermission);
        permissionFragment.setRequestCode(101);
        permissionFragment.setCallback(callback);
        activity.getSupportFragmentManager().beginTransaction()
                .add(permissionFragment, "request_permission_helper")
                .commitNowAllowingStateLoss();
    }

    public void check() {
        // This flag is shared by both read permissions, so a permanent denial of either one stops
        // further requests.
        boolean denyForever = AppPrefs.getBoolean2("deny_read_storage_permission_forever", Boolean.FALSE);
        if (denyForever) {
            callback.onPermissionDeniedForever();
            return;
        }

        boolean granted = hasStoragePermission(activity);
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionRequired();
        }
    }

    public static boolean hasStoragePermission(Activity activity) {
        // Checks the static readPermission, so the result depends on whether a helper has already
        // been constructed and switched it.
        return ContextCompat.checkSelfPermission(activity, readPermission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        permissionFragment.requestPermission();
    }
}
