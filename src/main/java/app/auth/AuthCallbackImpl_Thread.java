package app.auth;

/**
 * Started on its own thread once the user agrees: writes the agreement to disk at once, so it
 * holds even when the process ends right after the tap.
 */
class AuthCallbackImpl_Thread implements Runnable {
    @Override
    public void run() {
        AppPrefs.putBooleanCommit("user_auth", true);
        AppPrefs.putLongCommit("new_user_version_code", 10000005L);
    }
}
