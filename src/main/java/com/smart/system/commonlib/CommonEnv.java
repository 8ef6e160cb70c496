package com.smart.system.commonlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Environment of the common library: whether reporting is on, the stats switches, and the app's
 * version and ABI.
 */
public class CommonEnv {
    private static final CommonEnv INSTANCE = new CommonEnv();

    @NonNull
    private Config config = new Config();
    private AbiInfo abiInfo;

    private CommonEnv() {
    }

    public static CommonEnv getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public void setConfig(Config config) {
        this.config = config != null ? config : new Config();
    }

    @NonNull
    public Config getConfig() {
        return config;
    }

    public boolean isReportEnabled() {
        return config.isReportEnabled();
    }

    public long getAppVersionCode() {
        return DeviceUtils2.getVersionCode(getContext());
    }

    @NonNull
    public AbiInfo getAbiInfo() {
        if (abiInfo == null) {
            abiInfo = AbiInfo.of(getContext());
        }
        return abiInfo;
    }

    public static class Config {
        private boolean reportEnabled = true;
        private boolean startStatsEnabled = true;
        private String baseUrl;

        /**
         * The server the common library's requests go to, given by the app's settings.
         */
        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public boolean isReportEnabled() {
            return reportEnabled;
        }

        public boolean isStartStatsEnabled() {
            return startStatsEnabled;
        }
    }

    /**
     * The ABI the installed package runs with, read from its native library directory.
     */
    public static class AbiInfo {
        private final String abi;

        AbiInfo(String abi) {
            this.abi = abi;
        }

        static AbiInfo of(Context context) {
            String abi = null;
            try {
                if (context != null) {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    String dir = info.applicationInfo.nativeLibraryDir;
                    if (dir != null) {
                        abi = dir.substring(dir.lastIndexOf('/') + 1);
                    }
                }
            } catch (Exception ignored) {
            }
            if (abi == null || abi.isEmpty()) {
                abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "unknown";
            }
            return new AbiInfo(abi);
        }

        public String getAbi() {
            return abi;
        }
    }
}
