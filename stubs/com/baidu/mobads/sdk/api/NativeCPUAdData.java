// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): the SDK's own content item. The
// stand-in serves no content, so no item is ever made; it has no download.
package com.baidu.mobads.sdk.api;

import android.view.View;

public class NativeCPUAdData implements IBasicCPUData {
    private CpuNativeStatusCB statusListener;

    @Override
    public int getDownloadStatus() {
        return -1;
    }

    @Override
    public void handleClick(View view) {
        handleCanClickView(view);
    }

    /** A tap on a view that may open the item. */
    private void handleCanClickView(View view) {
    }

    @Override
    public void handleCreativeView(View view) {
    }

    @Override
    public void onImpression(View view) {
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void setStatusListener(CpuNativeStatusCB listener) {
        this.statusListener = listener;
    }
}
