package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.smart.system.commonlib.AppContext;

/**
 * Answers whether the app holds the runtime permissions its pages depend on.
 */
public class PermissionHelper {

    /** Fine or coarse location. */
    public boolean hasLocationPermission() {
        Context context = AppContext.getContext();
        return context != null
                && (isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
