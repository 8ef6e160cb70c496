/*
 * Card that shows a novel-reading view from the ad SDK's CPUNovelAd inside this layout. The view
 * is built lazily on resume: if no view exists yet, the card initialises the novel SDK when
 * needed, installs a trace delegate, builds a request with the user id and a lock-news extra, and
 * adds the returned view at full size. Touch dispatch asks the parent not to intercept gestures
 * that start near the top of the card. The SDK callbacks here only write debug logs.
 */
package com.smart.system.infostream.newscard.view;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.NovelSDKConfig;
import com.baidu.searchbox.novelinterface.NovelTraceApi;
import com.baidu.searchbox.novelinterface.NovelTraceDelegate;
import com.baidu.searchbox.novelinterface.info.NovelInfo;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.infostream.baiducpu.CpuManager;
import com.smart.system.infostream.baiducpu.CpuNativeDataLoader;
import com.smart.system.infostream.baiducpu.CpuUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

public class CpuNovelCardView extends AbsNewsCardView {

    /**
     * Hides the inherited per-instance TAG, so logging in this class uses this fixed string rather
     * than the hash-and-channel tag.
     */
    private static final String TAG = "CpuNovelCardView";

    private View mNovelView;

    public CpuNovelCardView(Context context, MultiChannel multiChannel, NewsCardParams newsCardParams) {
        super(context, multiChannel, newsCardParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starting less than 300 pixels from the card's top edge stops the parent
        // from intercepting the rest of that gesture; presses lower down keep the parent's normal
        // handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getY() < 300) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs whenever a resume finds mNovelView null, so if the SDK returns no view, each later
     * resume repeats the whole setup, including a new trace delegate and a new CPUNovelAd.
     */
    private void fetchCPUVideo() {
        boolean novelSdkInitialized = NovelSDKConfig.isInitNovelSDK();
        DebugLogUtil.d(TAG, "CpuNovelCardView initNovelSDK:" + novelSdkInitialized);
        // The SDK is attached to the application context, using the novel app sid and the app
        // name, only when it reports that it is not yet initialised.
        if (!novelSdkInitialized) {
            NovelSDKConfig.attachBaseContext((Application) getContext().getApplicationContext(), CpuManager.getInstance().getBdNovelAppSid(), DeviceUtils2.getAppName(getContext()));
        }

        //百度非搜索小说traceapi
        NovelTraceApi.setTraceDelegate(new NovelTraceDelegate() {

            @Override
            public void enterReader(NovelInfo novelInfo) {
                DebugLogUtil.d(TAG, "enterReader: " + novelInfo.novelName);
            }

            @Override
            public void quitReader(NovelInfo novelInfo) {
                DebugLogUtil.d(TAG, "quitReader: " + novelInfo.readerDuration);
            }

            @Override
            public void feedShow(long l) {
                DebugLogUtil.d(TAG, "feedShow: l = " + l);
            }

            @Override
            public void feedQuit(long l) {
                DebugLogUtil.d(TAG, "feedQuit: l = " + l);
            }

            @Override
            public void feedDuration(float v) {
                DebugLogUtil.d(TAG, "feedDuration: v = " + v);
            }
        });

        // The request carries the user id from CpuNativeDataLoader and a "locknews" extra from
        // CpuUtils.
        CPUWebAdRequestParam cpuWebAdRequestParam = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(CpuNativeDataLoader.getUserId(getContext())) // 设置用户id
                .addExtra("locknews", CpuUtils.getLockNewsValue())
                .build();

        CPUNovelAd novelAd = new CPUNovelAd(getContext(), CpuManager.getInstance().getBdNovelAppSid(), cpuWebAdRequestParam,
                new CPUNovelAd.CpuNovelListener() {

                    @Override
                    public void onAdClick() {
                        DebugLogUtil.e(TAG, "onAdClick: ");
                    }

                    @Override
                    public void onAdImpression() {
                        DebugLogUtil.e(TAG, "onAdImpression: ");
                    }

                    //阅读时长回调
                    @Override
                    public void onReadTime(long time) {
                        DebugLogUtil.e(TAG, "onReadTime:  = " + time);
                    }
                });

        // A null view leaves the card empty and mNovelView null, which makes the next resume try
        // again.
        mNovelView = novelAd.getNovelView();
        if (mNovelView != null) {
            // The novel view is laid out to fill the card in both directions.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(mNovelView, params);
        }
    }

    @Override
    protected void onResumeV2() {
        super.onResumeV2();
        // super runs first, so the stats event and the LifecycleViewManager record the resume
        // before the view is built.
        if (mNovelView == null) {
            fetchCPUVideo();
        }
    }

}
