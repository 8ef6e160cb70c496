// Stand-in for com.bun.miitmdid.core.MdidSdkHelper from the MSA OAID SDK (not served by any
// registry). No device identifier service is reachable, so it reports the device as unsupported:
// the certificate is not accepted and InitSdk answers INIT_ERROR_DEVICE_NOSUPPORT without calling
// the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
            boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
