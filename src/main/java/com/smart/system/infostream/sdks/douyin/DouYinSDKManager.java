package com.smart.system.infostream.sdks.douyin;

/**
 * State of the Douyin video SDK: whether the host ships it and how its start went.
 */
public class DouYinSDKManager {

    public static final int START_STATE_NONE = 0;
    public static final int START_STATE_STARTING = 1;
    public static final int START_STATE_SUCCESS = 2;
    public static final int START_STATE_FAILED = 3;

    private static final DouYinSDKManager INSTANCE = new DouYinSDKManager();

    private Boolean mSupportSDK;
    private volatile int mCallStartState = START_STATE_NONE;

    public static DouYinSDKManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean supportSDK() {
        if (mSupportSDK == null) {
            boolean found;
            try {
                Class.forName("com.bytedance.android.dy.sdk.DouYinVideoSDK", false, DouYinSDKManager.class.getClassLoader());
                found = true;
            } catch (Throwable t) {
                found = false;
            }
            mSupportSDK = found;
        }
        return mSupportSDK;
    }

    /** One of the START_STATE values. */
    public int getCallStartState() {
        return mCallStartState;
    }

    /** True once the SDK started successfully. */
    public boolean isSVideoReady() {
        return mCallStartState == START_STATE_SUCCESS;
    }
}
