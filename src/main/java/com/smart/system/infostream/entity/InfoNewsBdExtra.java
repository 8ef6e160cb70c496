/*
 * Wraps a Baidu SDK content item for one news entry. Type and channel fields go through Gson,
 * while the live SDK object is held transiently. Download progress and status both derive from
 * that object's single download-status code. View calls are forwarded to it and do nothing while
 * it is unset. One shared SDK callback, registered by setOnNewsStatusListener, recomputes status
 * and progress on each SDK change and passes them to the listener.
 */
package com.smart.system.infostream.entity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUAdData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.infostream.common.debug.DebugLogUtil;

import java.lang.reflect.Method;

/**
 * 标明是百度SDK获取的新闻extra数据
 */
public class InfoNewsBdExtra extends InfoNewsExtra {
    @Expose
    @SerializedName("type")
    private String                  type;
    @Expose
    @SerializedName("channelId")
    private String                  channelId;
    @Expose
    @SerializedName("channelName")
    private String                  channelName;

    /**
     * Transient, so this is null after deserialization until setNewsBdBean is called; each
     * delegating method checks for that.
     */
    @Nullable
    private transient IBasicCPUData newsBdBean;
    @Nullable
    private transient InfoStreamNewsBean.OnNewsStatusListener                 mOnNewsStatusListener;
    private          transient IBasicCPUData.CpuNativeStatusCB mCpuNativeStatusCallback = new IBasicCPUData.CpuNativeStatusCB() {
        @Override
        public void onPrivacyLpClose() {
        }

        @Override
        public void onPermissionClose() {
        }

        @Override
        public void onPrivacyClick() {
        }

        @Override
        public void onPermissionShow() {
        }

        @Override
        public void onAdDownloadWindowShow() {

        }

        @Override
        public void onNotifyPerformance(String s) {

        }

        @Override
        public void onAdStatusChanged(String adKey, int changeType) {
            // The SDK arguments go unused. Status and progress are read again from newsBdBean, and
            // the package name comes from the owning news bean set through setInfoNewsBean.
            if (mOnNewsStatusListener != null) {
                AppDownStatus downStatus = getAppDownStatus(newsBdBean);
                int progress = getAppDownProgress(newsBdBean);
                InfoStreamNewsBean infoStreamNewsBean = getInfoNewsBean();
                mOnNewsStatusListener.onAppDownloadStatusChanged(getInfoNewsBean(), infoStreamNewsBean.getAppPackageName(), downStatus, progress);
            }
        }
    };

    public InfoNewsBdExtra() {
        super(2);
    }

    /**
     * Values outside 0..100 become 0, so the state codes 101 to 104 report no progress. Example:
     * 55 gives 55, and 102 gives 0.
     */
    public static int getAppDownProgress(@NonNull IBasicCPUData baiduBean) {
        int bdProgress = baiduBean.getDownloadStatus();
        if (bdProgress < 0 || bdProgress > 100) {
            bdProgress = 0;
        }
        return bdProgress;
    }

    /**
     * One SDK code carries both progress and state. -1 and 0 mean Normal, 1 to 100 Running, 101
     * downloaded, 102 paused, 103 installed and 104 failed; any other value falls back to Normal.
     */
    public static AppDownStatus getAppDownStatus(@NonNull IBasicCPUData baiduBean) {
        AppDownStatus downStatus;
        int bdDownStatus = baiduBean.getDownloadStatus();
        if (bdDownStatus == -1 || bdDownStatus == 0) {
            downStatus = AppDownStatus.Normal;
        } else if (bdDownStatus > 0 && bdDownStatus < 101) {
            downStatus = AppDownStatus.Running;
        } else if (bdDownStatus == 101) {
            downStatus = AppDownStatus.DownSuccessful;
        } else if (bdDownStatus == 102) {
            downStatus = AppDownStatus.DownPaused;
        } else if (bdDownStatus == 103) {
            downStatus = AppDownStatus.InstallSuccessful;
        } else if (bdDownStatus == 104) {
            downStatus = AppDownStatus.DownFailed;
        } else {
            downStatus = AppDownStatus.Normal;
        }
        return downStatus;
    }

    @Override
    public int getAppDownProgress() {
        return newsBdBean != null ? getAppDownProgress(newsBdBean) : 0;

    }

    @Override
    public AppDownStatus getAppDownStatus() {
        return newsBdBean != null ? getAppDownStatus(newsBdBean) : AppDownStatus.Normal;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    @Nullable
    public IBasicCPUData getNewsBdBean() {
        return newsBdBean;
    }

    public void setNewsBdBean(IBasicCPUData newsBdBean) {
        // Dropping the stored listener when the bean changes means the next
        // setOnNewsStatusListener call sees a difference and registers the callback on the new
        // bean.
        if (this.newsBdBean != newsBdBean) {
            this.mOnNewsStatusListener = null;
        }
        this.newsBdBean = newsBdBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private static Method sMethodHandleCanClickView;

    /**
     * Calls the SDK's non-public handleCanClickView through a reflective handle that is looked up
     * once and cached statically. Any failure, including a bean that is not a NativeCPUAdData, is
     * logged and replaced by handleClick. Returns true whenever a bean is present.
     */
    public boolean handleCanClickView(View view) {
        if (newsBdBean != null) {
            try {
                if (sMethodHandleCanClickView == null) {
                    sMethodHandleCanClickView = NativeCPUAdData.class
                            .getDeclaredMethod("handleCanClickView", View.class);
                    sMethodHandleCanClickView.setAccessible(true);
                }
                sMethodHandleCanClickView.invoke(newsBdBean, view);
            } catch (Exception e) {
                DebugLogUtil.d("InfoNewsBdExtra", "handleCanClickView", e);
                newsBdBean.handleClick(view);
            }
            return true;
        }
        return false;
    }

    public void handleCreativeView(View view) {
        if (newsBdBean != null) {
            newsBdBean.handleCreativeView(view);
        }
    }

    @Override
    public void handleNewsImpression(View view) {
        if (newsBdBean != null) {
            newsBdBean.onImpression(view);
        }
    }

    public void pauseAppDownload() {
        if (newsBdBean != null) {
            newsBdBean.pauseAppDownload();
        }
    }

    @Override
    public void setOnNewsStatusListener(@Nullable InfoStreamNewsBean.OnNewsStatusListener onNewsStatusListener) {
        // With no bean, the listener is not stored either, so it has to be passed again after
        // setNewsBdBean.
        if (newsBdBean == null) {
            return;
        }

        // The SDK callback is only re-registered when the listener or the bean changes. Passing null
        // unregisters it from the bean.
        if (mOnNewsStatusListener != onNewsStatusListener) {
            this.mOnNewsStatusListener = onNewsStatusListener;
            newsBdBean.setStatusListener(onNewsStatusListener != null ? mCpuNativeStatusCallback : null);
        }
    }

    @Override
    public String toString() {
        return "InfoNewsBdExtra{" +
                "type='" + type + '\'' +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", dataSource=" + dataSource +
                '}';
    }
}
