// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): one item of Baidu content (CPU)
// news, which may be an app-download ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    /** -1/0 not started, 1..100 downloading (percent), 101 done, 102 paused, 103 installed, 104 failed. */
    int getDownloadStatus();

    void handleClick(View view);

    void handleCreativeView(View view);

    void onImpression(View view);

    void pauseAppDownload();

    void setStatusListener(CpuNativeStatusCB listener);

    /** Events of the item's compliance pages and app download. */
    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String info);

        void onAdStatusChanged(String adKey, int changeType);
    }
}
