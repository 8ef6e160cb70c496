/*
 * Hosts a one-tab news feed widget, built through DPHolder, inside the card view's fragment
 * container. It turns the widget's news and ad callbacks into analytics events, each tagged with
 * the current channel's position id, cp key, SDK channel id and name. initDPWidgetFragment builds
 * the widget and then places its fragment; onPause and onResume pass visibility and lifecycle on
 * to that fragment; onDestroy removes and destroys it. Besides mIDPWidget, the code relies on
 * mChannel, mErrorView, mActivity and mFragmentContainer from the parent class.
 */
package com.smart.system.infostream.sdks.tt;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.newscard.view.TTNewsCardView;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;

import java.util.List;
import java.util.Map;

import stats.EventLogger;

public class TTNews extends TTContentWrapper {

    private static final String TAG = "CsjNewsContent";

    /**
     * Stays null until initDPWidgetFragment runs, so the null checks in onPause, onResume and
     * onDestroy make those calls no-ops for the widget before that point.
     */
    private IDPWidget mIDPWidget;

    @Override
    public boolean onBackPressed() {
        // Reports every back press as not handled here, so nothing in this class consumes it.
        return false;
    }

    public TTNews(Activity activity, TTNewsCardView view) {
        super(activity, view);
    }


    /**
     * Reads mChannel while building the params, so mChannel must already be set when
     * initDPWidgetFragment calls this. Each call builds a new widget and stores it in mIDPWidget.
     * The anonymous listeners read mChannel again when each callback fires, so events carry the
     * channel's values at that moment, not at build time.
     */
    private void initNewsWidget() {
        mIDPWidget = DPHolder.getInstance().buildNewsOneTabWidget(DPWidgetNewsParams.obtain()
                .showRefreshAnim(true)
                .channelCategory(mChannel.getSdkChannelId())
                .listener(new IDPNewsListener() {
                    @Override
                    public void onDPNewsItemClick(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPNewsItemClick map = " + map);
                        // Click events carry only the four channel fields; the SDK's item map is
                        // written to the debug log but not sent.
                        DataMap dm = DataMap.create().put("posId", mChannel.getPositionId()).put("cpKey", mChannel.getCpKey())
                                .put("sdkChannel", mChannel.getSdkChannelId()).put("chName", mChannel.getName());
                        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_item_click", dm);
                    }

                    @Override
                    public void onDPNewsScrollTop(@Nullable Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPNewsScrollTop");
                    }

                    @Override
                    public void onDPRefreshFinish() {
                        DebugLogUtil.d(TAG, "onDPRefreshFinish");
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                        // The error view is hidden on failure too, so no request callback here
                        // ever shows it. The failure is still counted as a request event, with ret
                        // "0" and reqNum "0".
                        mErrorView.setGone();
                        // Uses the same event name as onDPRequestSuccess, so the two are told
                        // apart only by ret and reqNum.
                        DataMap dm = DataMap.create().put("posId", mChannel.getPositionId()).put("cpKey", mChannel.getCpKey())
                                .put("sdkChannel", mChannel.getSdkChannelId()).put("chName", mChannel.getName())
                                .put("ret", "0").put("reqNum", "0");
                        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_req", dm);
                        DebugLogUtil.d(TAG, "onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map);
                    }

                    @Override
                    public void onDPRequestStart(@Nullable Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPRequestStart");
                        // Hiding the error view when a request starts clears any error view still
                        // showing before the new results arrive.
                        mErrorView.setGone();
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        mErrorView.setGone();
                        // A success with 8 items sends ret "1" and reqNum 8. Here reqNum is put
                        // with putInt, while the failure path puts the string "0".
                        DataMap dm = DataMap.create().put("posId", mChannel.getPositionId()).put("cpKey", mChannel.getCpKey())
                                .put("sdkChannel", mChannel.getSdkChannelId()).put("chName", mChannel.getName())
                                .put("ret", "1").putInt("reqNum", CommonUtils.getListSize(list));
                        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_req", dm);
                        DebugLogUtil.d(TAG, "onDPRequestSuccess  list = " + list);
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPVideoPlay map = " + map);
                        // Only this video callback sends a stat; it passes the fixed labels and
                        // the channel to SmartInfoStatsUtils. Continue, pause and over only log.
                        SmartInfoStatsUtils.info_tt_news_video_play("list_page", "chuanshanjia-xiaoshipin", mChannel);

                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPNewsDetailEnter map = " + map);
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPNewsDetailExit map = " + map);
                    }

                    @Override
                    public void onDPNewsFavor(@Nullable Map<String, Object> map, @Nullable IDPNativeData data) {
                        DebugLogUtil.d(TAG, "onDPNewsFavor data = " + data);
                    }

                    @Override
                    public void onDPNewsLike(@Nullable Map<String, Object> map, @Nullable IDPNativeData data) {
                        DebugLogUtil.d(TAG, "onDPNewsLike data = " + data);
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPVideoContinue map = " + map);
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPVideoOver map = " + map);
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPVideoPause map = " + map);
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdClicked map = " + map);
                        // Ad click, play start and show each send their own event name with the
                        // same four channel fields. Fill failure, request and the other playback
                        // callbacks only write to the debug log.
                        DataMap dm = DataMap.create().put("posId", mChannel.getPositionId()).put("cpKey", mChannel.getCpKey())
                                .put("sdkChannel", mChannel.getSdkChannelId()).put("chName", mChannel.getName());
                        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_click", dm);
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdPlayStart map = " + map);
                        DataMap dm = DataMap.create().put("posId", mChannel.getPositionId()).put("cpKey", mChannel.getCpKey())
                                .put("sdkChannel", mChannel.getSdkChannelId()).put("chName", mChannel.getName());
                        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_play", dm);
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdShow map = " + map);
                        DataMap dm = DataMap.create().put("posId", mChannel.getPositionId()).put("cpKey", mChannel.getCpKey())
                                .put("sdkChannel", mChannel.getSdkChannelId()).put("chName", mChannel.getName());
                        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_show", dm);
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdFillFail map = " + map);
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdPlayComplete map = " + map);
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdPlayContinue map = " + map);
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdPlayPause map = " + map);
                    }

                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdRequest map = " + map);
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdRequestFail map = " + map + ", i:" + code);
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        DebugLogUtil.d(TAG, "onDPAdRequestSuccess map = " + map);
                    }
                }));

    }

    @Override
    public void initDPWidgetFragment(Activity activity) {
        // Parent setup runs first, before this class builds the widget and places its fragment in
        // mFragmentContainer.
        super.initDPWidgetFragment(activity);

        // The widget must be built before replaceFragment, since the next line hands mIDPWidget to
        // it.
        initNewsWidget();
        replaceFragment(activity, mIDPWidget, mFragmentContainer);
    }

    @Override
    public void onDestroy() {
        // If initDPWidgetFragment never ran, nothing is torn down here. Otherwise the fragment is
        // first removed from the activity, and only then is the widget destroyed.
        if(mIDPWidget != null){
            removeFragment(mActivity, mIDPWidget);
            mIDPWidget.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLogUtil.d(TAG, "onPause mIDPWidget:%s", mIDPWidget);
        if(mIDPWidget != null){
            // The fragment is driven by hand. Its visible hint is cleared and its onPause is
            // called directly, so the feed pauses with this card rather than only with the host's
            // own fragment lifecycle.
            mIDPWidget.getFragment().setUserVisibleHint(false);
            mIDPWidget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.d(TAG, "onResume mIDPWidget:%s", mIDPWidget);
        if(mIDPWidget != null){
            // Mirrors onPause: the fragment is marked visible again and resumed directly, after
            // the parent's onResume.
            mIDPWidget.getFragment().setUserVisibleHint(true);
            mIDPWidget.getFragment().onResume();
        }
    }
}
