/*
 * Closes the consent screen when the ask-again dialog's agree option fires: onAgreed removes the
 * consent view from its container, cancels the agree-button animator and stores a fixed long under
 * "new_user_version_code"; onDisagreed does nothing.
 */
package app.auth;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

class AuthCallbackImpl implements UserAuthHelper.AuthCallback {
    final ViewGroup container;
    final View authorizeRootView;
    final ObjectAnimator grabAnimator;

    @Override
    public void onAgreed(boolean reqPermission) {
        container.removeView(authorizeRootView);
        grabAnimator.cancel();
        AppPrefs.putLongAsync("new_user_version_code", 10000005L);
    }

    @Override
    public void onDisagreed(boolean reqPermission) {
    }

    AuthCallbackImpl(ViewGroup container, View authorizeRootView, ObjectAnimator grabAnimator) {
        this.container = container;
        this.authorizeRootView = authorizeRootView;
        this.grabAnimator = grabAnimator;
    }
}
