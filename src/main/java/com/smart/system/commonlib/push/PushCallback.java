package com.smart.system.commonlib.push;

/**
 * Told how the push registration went.
 */
public interface PushCallback {
    /**
     * A push channel (e.g. a phone maker's) registered and handed out its token.
     */
    void onRegistered(String type, String token);

    void onFailure(String type, String error);

    /**
     * The main push service registered with this device token.
     */
    void onSuccess(String deviceToken);
}
