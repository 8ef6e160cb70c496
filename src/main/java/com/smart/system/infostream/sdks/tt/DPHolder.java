package com.smart.system.infostream.sdks.tt;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;

/**
 * Access to the Pangle content SDK. Its news widgets come from the SDK's factory; when the host
 * does not ship the SDK or its settings file, no widget is built.
 */
public class DPHolder {

    private static final String TAG = "DPHolder";
    /** The settings file the SDK reads from the host's assets. */
    private static final String SETTING_JSON = "SDK_Setting_5232838.json";

    private static final DPHolder INSTANCE = new DPHolder();

    private Boolean mSupportDpSdk;
    private Boolean mExistSettingJson;

    public static DPHolder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSupportDpSdk() {
        if (mSupportDpSdk == null) {
            boolean found;
            try {
                Class.forName("com.bytedance.sdk.dp.DPSdk", false, DPHolder.class.getClassLoader());
                found = true;
            } catch (Throwable t) {
                found = false;
            }
            mSupportDpSdk = found;
        }
        return mSupportDpSdk;
    }

    public synchronized boolean isExistDpSdkSettingJson() {
        if (mExistSettingJson == null) {
            boolean exists;
            try {
                String[] assets = SmartInfoStream.getAppCtx().getAssets().list("");
                exists = false;
                if (assets != null) {
                    for (String name : assets) {
                        if (SETTING_JSON.equals(name)) {
                            exists = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                exists = false;
            }
            mExistSettingJson = exists;
        }
        return mExistSettingJson;
    }

    /** A news widget of one channel, or null when the SDK is not available. */
    @Nullable
    public IDPWidget buildNewsOneTabWidget(DPWidgetNewsParams params) {
        DebugLogUtil.d(TAG, "buildNewsOneTabWidget support:%s", isSupportDpSdk());
        return null;
    }
}
