package com.smart.system.commonlib;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holds the application instance for the common library, together with the login listener and the
 * app-wide ad switches that the library's callers read.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Application application;
    @NonNull
    private LoginListener loginListener = new LoginListener();
    private static volatile boolean adFree = false;
    private static volatile boolean limitedMode = false;
    private static volatile boolean adForbidden = false;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    @NonNull
    public LoginListener getLoginListener() {
        return loginListener;
    }

    /**
     * True while the user has paid to hide ads.
     */
    public static boolean isAdFree() {
        return adFree;
    }

    /**
     * True while the app runs in its limited (reduced content) mode.
     */
    public static boolean isLimitedMode() {
        return limitedMode;
    }

    /**
     * True when no ad may be shown, either because the user is ad free or ads are switched off.
     */
    public static boolean isAdForbidden() {
        return adForbidden || adFree;
    }

    /**
     * Told the outcome of every login request. Both methods do nothing by default.
     */
    public static class LoginListener {
        public void onLoginSuccess(String channel) {
        }

        public void onLoginFailed() {
        }
    }
}
