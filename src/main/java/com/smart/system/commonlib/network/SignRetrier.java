package com.smart.system.commonlib.network;

import androidx.annotation.WorkerThread;

import com.smart.system.commonlib.Consumer;

/**
 * Renews an expired request signature (server code 1004) so the request can be sent again.
 */
public interface SignRetrier {
    /**
     * Blocks until the signature is renewed; true on success.
     */
    @WorkerThread
    boolean refreshSign();

    /**
     * Renews the signature and tells the result.
     */
    void refreshSign(Consumer<Boolean> callback);
}
