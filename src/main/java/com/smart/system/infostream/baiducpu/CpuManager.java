package com.smart.system.infostream.baiducpu;

import com.smart.system.infostream.SmartInfoStream;

/**
 * Whether the host ships the Baidu content SDKs, and the app sid of the novel channel.
 */
public class CpuManager {

    private static final CpuManager INSTANCE = new CpuManager();

    private Boolean mSupportCpuSdk;
    private Boolean mSupportCpuNovelSdk;
    private String mBdNovelAppSid;

    public static CpuManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSupportCpuSdk() {
        if (mSupportCpuSdk == null) {
            mSupportCpuSdk = hasClass("com.baidu.mobads.sdk.api.NativeCPUManager");
        }
        return mSupportCpuSdk;
    }

    public synchronized boolean isSupportCpuNovelSdk() {
        if (mSupportCpuNovelSdk == null) {
            mSupportCpuNovelSdk = hasClass("com.baidu.mobads.sdk.api.CPUNovelAd");
        }
        return mSupportCpuNovelSdk;
    }

    public String getBdNovelAppSid() {
        return mBdNovelAppSid;
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name, false, SmartInfoStream.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
