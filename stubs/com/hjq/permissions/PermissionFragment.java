// Part of the XXPermissions stand-in (com.hjq.permissions, not served by Maven Central): a
// fragment without a view that makes one runtime permission request and removes itself when the
// system answers.
package com.hjq.permissions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5850;

    private String[] permissions;
    private Runnable onAnswered;
    private boolean requested;

    static void request(FragmentActivity activity, List<String> permissions, Runnable onAnswered) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.onAnswered = onAnswered;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment recreated by the system has lost its request; it only removes itself.
        if (permissions == null) {
            finish();
            return;
        }
        if (!requested) {
            requested = true;
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Runnable callback = onAnswered;
        onAnswered = null;
        finish();
        if (callback != null) {
            callback.run();
        }
    }

    private void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
