/*
 * Checks and requests the background location permission on behalf of an activity. The constructor
 * attaches a headless RequestPermissionHelperFragment right away, set up with the permission,
 * request code 101 and the caller's callback, so the fragment receives the system result. check()
 * answers synchronously through the callback: first from the stored denied-forever flag, then from
 * the current grant state. requestPermission() shows the system dialog, and its outcome arrives
 * later through the fragment. The expected order is construct, then check, then requestPermission
 * when onPermissionRequired fires.
 */
package com.smart.app.jijia.weather.utils.permission;

import app.auth.AppPrefs;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class BackgroundLocationPermissionHelper {
    private final FragmentActivity activity;
    private final FineLocationPermissionHelper.PermissionCallback callback;
    private final RequestPermissionHelperFragment permissionFragment;

    public BackgroundLocationPermissionHelper(AppCompatActivity activity, FineLocationPermissionHelper.PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;

        permissionFragment = new RequestPermissionHelperFragment();
        permissionFragment.setPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        permissionFragment.setRequestCode(101);
        permissionFragment.setCallback(callback);
        // commitNowAllowingStateLoss attaches the fragment synchronously, so requestPermission
        // works right after construction, even after the activity's state is saved. The tag is the
        // same one the other helpers use.
        activity.getSupportFragmentManager().beginTransaction()
                .add(permissionFragment, "request_permission_helper")
                .commitNowAllowingStateLoss();
    }

    public static boolean hasBackgroundLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void check() {
        // The helper fragment sets this flag when the user refuses and no rationale should be
        // shown; once it is set, check never reaches the system again.
        boolean denyForever = AppPrefs.getBoolean2("deny_backgroud_location_permission_forever", Boolean.FALSE);
        if (denyForever) {
            callback.onPermissionDeniedForever();
            return;
        }

        boolean granted = hasBackgroundLocationPermission(activity);
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionRequired();
        }
    }

    public void requestPermission() {
        permissionFragment.requestPermission();
    }
}
