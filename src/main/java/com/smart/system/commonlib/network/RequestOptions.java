package com.smart.system.commonlib.network;

/**
 * Per-request options, attached to a request as its tag: whether the request is signed and how
 * often a failed signature check is retried.
 */
public class RequestOptions {
    private boolean signEnabled;
    private boolean retryEnabled;
    private int retryCount;

    public static RequestOptions create() {
        return new RequestOptions();
    }

    public RequestOptions setSignEnabled(boolean signEnabled) {
        this.signEnabled = signEnabled;
        return this;
    }

    public RequestOptions setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    public RequestOptions setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Retrying a failed signature check implies both signing and retrying.
     */
    public RequestOptions setSignatureAuthFailedRetryCount(int retryCount) {
        this.signEnabled |= retryCount > 0;
        this.retryEnabled = retryCount > 0;
        this.retryCount = retryCount;
        return this;
    }

    public boolean isSignEnabled() {
        return signEnabled;
    }
}
