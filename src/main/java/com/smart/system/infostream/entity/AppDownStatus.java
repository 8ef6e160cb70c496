package com.smart.system.infostream.entity;

/**
 * Download state of the app an ad or a news item offers.
 */
public enum AppDownStatus {
    Normal,
    Running,
    DownPaused,
    DownSuccessful,
    DownFailed,
    InstallSuccessful;

    /** Text of the download button for the state; a running download shows its percentage. */
    public static String getBtnText(AppDownStatus status, int progress) {
        if (status == null) {
            return "立即下载";
        }
        switch (status) {
            case Running:
                return Math.max(0, Math.min(100, progress)) + "%";
            case DownPaused:
                return "继续下载";
            case DownSuccessful:
                return "立即安装";
            case DownFailed:
                return "重新下载";
            case InstallSuccessful:
                return "立即打开";
            case Normal:
            default:
                return "立即下载";
        }
    }
}
