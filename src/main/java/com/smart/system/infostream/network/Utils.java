package com.smart.system.infostream.network;

/**
 * Request settings shared by the news service calls.
 */
public class Utils {

    /** How often a request whose signature the server refused is signed and sent again. */
    public static int getSignatureAuthFailedRetryCount() {
        return 1;
    }
}
