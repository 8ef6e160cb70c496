/*
 * Checks and requests the fine location permission, and declares the PermissionCallback that every
 * helper in this package uses. Either constructor attaches a headless
 * RequestPermissionHelperFragment, set up with the permission, request code 101 and the callback.
 * One constructor uses the activity's fragment manager, the other a BaseFragment's child fragment
 * manager. check() answers synchronously from the stored denied-forever flag or the current grant
 * state. requestPermission() starts the system dialog, and the fragment delivers its outcome
 * later.
 */
package com.smart.app.jijia.weather.utils.permission;

import app.auth.AppPrefs;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.smart.app.jijia.weather.homeweather.BaseFragment;

public class FineLocationPermissionHelper {
    private final FragmentActivity activity;
    private final PermissionCallback callback;
    private final RequestPermissionHelperFragment permissionFragment;

    public FineLocationPermissionHelper(AppCompatActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;

        permissionFragment = new RequestPermissionHelperFragment();
        permissionFragment.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionFragment.setRequestCode(101);
        permissionFragment.setCallback(callback);
        activity.getSupportFragmentManager().beginTransaction()
                .add(permissionFragment, "request_permission_helper")
                .commitNowAllowingStateLoss();
    }

    public static boolean hasFineLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void check() {
        // This flag is written by RequestPermissionHelperFragment after a denial with no
        // rationale; while it is set, the system is never asked again.
        boolean denyForever = AppPrefs.getBoolean2("deny_location_permission_forever", Boolean.FALSE);
        if (denyForever) {
            callback.onPermissionDeniedForever();
            return;
        }

        boolean granted = hasFineLocationPermission(activity);
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionRequired();
        }
    }

    /**
     * The child fragment manager ties the helper fragment's lifetime to the hosting fragment; the
     * activity is only used for grant checks.
     */
    public FineLocationPermissionHelper(BaseFragment fragment, PermissionCallback callback) {
        this.activity = fragment.getActivity();
        this.callback = callback;

        permissionFragment = new RequestPermissionHelperFragment();
        permissionFragment.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionFragment.setRequestCode(101);
        permissionFragment.setCallback(callback);
        fragment.getChildFragmentManager().beginTransaction()
                .add(permissionFragment, "request_permission_helper")
                .commitNowAllowingStateLoss();
    }

    public void requestPermission() {
        permissionFragment.requestPermission();
    }

    /**
     * check() produces onPermissionGranted, onPermissionRequired or onPermissionDeniedForever;
     * after a dialog, the helper fragment produces onPermissionGranted or onPermissionDenied.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionRequired();

        void onPermissionDenied();

        void onPermissionDeniedForever();
    }
}
