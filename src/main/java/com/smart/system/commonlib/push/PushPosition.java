package com.smart.system.commonlib.push;

/**
 * The push set-up of the app: the push service's keys, the vendor channel's keys, the package,
 * the switches, and who hears the registration and opens the messages. Built by chaining the
 * setters on newBuilder().
 */
public class PushPosition {
    private String posId;
    private String appKey;
    private String messageSecret;
    private String vendorAppId;
    private String vendorAppKey;
    private String packageName;
    private boolean notificationEnabled = true;
    private boolean debugMode;
    private PushCallback callback;
    private PushMessageHandler messageHandler;

    public static PushPosition newBuilder() {
        return new PushPosition();
    }

    public PushPosition posId(String posId) {
        this.posId = posId;
        return this;
    }

    public PushPosition appKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public PushPosition messageSecret(String messageSecret) {
        this.messageSecret = messageSecret;
        return this;
    }

    public PushPosition vendorAppId(String vendorAppId) {
        this.vendorAppId = vendorAppId;
        return this;
    }

    public PushPosition vendorAppKey(String vendorAppKey) {
        this.vendorAppKey = vendorAppKey;
        return this;
    }

    public PushPosition packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public PushPosition notificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        return this;
    }

    public PushPosition debugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public PushPosition callback(PushCallback callback) {
        this.callback = callback;
        return this;
    }

    public PushPosition messageHandler(PushMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
        return this;
    }

    /**
     * The push position id; the package name when none was set.
     */
    public String getPosId() {
        return posId != null ? posId : packageName;
    }

    public PushCallback getCallback() {
        return callback;
    }

    public PushMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
