package com.smart.system.infostream.sdks.ks;

/**
 * Whether the host ships the Kuaishou content SDK.
 */
public class KsSDKInitUtil {

    private static final KsSDKInitUtil INSTANCE = new KsSDKInitUtil();

    private Boolean mSupportKsSDK;

    public static KsSDKInitUtil getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSupportKsSDK() {
        if (mSupportKsSDK == null) {
            boolean found;
            try {
                Class.forName("com.kwad.sdk.api.KsContentPage", false, KsSDKInitUtil.class.getClassLoader());
                found = true;
            } catch (Throwable t) {
                found = false;
            }
            mSupportKsSDK = found;
        }
        return mSupportKsSDK;
    }
}
