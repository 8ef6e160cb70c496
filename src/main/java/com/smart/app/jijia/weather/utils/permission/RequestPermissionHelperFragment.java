/*
 * Headless fragment that makes a request for one permission and turns the result into
 * PermissionCallback calls. A helper sets the permission, request code and callback before adding
 * it, and requestPermission sends the request. On a denial where the system no longer suggests a
 * rationale, it stores a per-permission denied-forever flag, which the helpers' check methods read
 * before asking again.
 */
package com.smart.app.jijia.weather.utils.permission;

import app.auth.AppPrefs;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RequestPermissionHelperFragment extends Fragment {

    /**
     * Must be set before requestPermission is called, because it is sent as the only entry of the
     * request.
     */
    private String permission;

    private int requestCode;

    private FineLocationPermissionHelper.PermissionCallback callback;

    public void requestPermission() {
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Filters out results for other request codes; since every helper here uses 101, this does
        // not tell them apart.
        if (requestCode != this.requestCode) return;

        FineLocationPermissionHelper.PermissionCallback callback = this.callback;
        if (callback == null) return;

        // A result without exactly one entry, such as the empty arrays from an interrupted
        // request, ends with no callback at all.
        if (grantResults.length != 1) return;

        boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.onPermissionGranted();

        } else {
            // After a refusal, false here usually means the user chose not to be asked again, or
            // that policy blocks the request.
            boolean shouldShowRequestPermissionRationale = this.shouldShowRequestPermissionRationale(this.permission);

            // Remember a permanent denial so it is not requested again.
            if (!shouldShowRequestPermissionRationale) {
                // Both read permissions share one flag, matching StoragePermissionHelper, which
                // may request either of them.
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    AppPrefs.putBooleanAsync("deny_read_storage_permission_forever", true);
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AppPrefs.putBooleanAsync("deny_location_permission_forever", true);
                } else if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    AppPrefs.putBooleanAsync("deny_backgroud_location_permission_forever", true);
                }
                // The callback is onPermissionDenied in both branches; only the stored flag
                // differs.
                callback.onPermissionDenied();

            } else {
                callback.onPermissionDenied();
            }
        }
    }

    public void setPermission(String permissionName) {
        this.permission = permissionName;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCallback(FineLocationPermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }
}
