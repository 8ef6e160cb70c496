/*
 * Wraps a video card built by the card SDK as an IEntryElement. loadEntryElement polls
 * DouYinSDKManager until the SDK reports ready, retrying every 500 ms, then loadEntryElement2
 * builds the card with a listener and delivers it through the callback 2000 ms later unless the
 * listener reports a data error first. getView extracts the card's view once, runs
 * DouYinEntryViewAnalysis on it and caches it, and relayoutViews uses that analysis to resize
 * titles and labels. Clicks and pull-up on the card go to the OnEntryClickListener and open
 * DouYinFeedActivity, and destroy cancels what is queued on the handler.
 */
package com.smart.system.infostream.ui.newscard.entryWidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.DouYinVideoSDK;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.entity.TextSize;
import com.smart.system.infostream.sdks.douyin.DouYinFeedActivity;
import com.smart.system.infostream.sdks.douyin.DouYinSDKManager;

import stats.ErrorCode;
import stats.StatsError;

public class DouYinEntryElementImpl implements IEntryElement {

    private long mLastUseTime;
    private Context mContext;
    private final String TAG;

    //广告posId
    private String mPosId;
    //抖音卡片样式id
    private final long mContentPosId;

    private boolean mIsDestroyed = false;
    /**
     * Set when the SDK reports a data error or the view analysis fails; once true, getView stops
     * trying to build the view.
     */
    private boolean mCardDataError = false;
    /**
     * Retries, delivery and error posts all go through this main-looper handler, so destroy can
     * cancel them together.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Card from the last successful delivery; getElement exposes it and getView reads its view.
     */
    private ICardView mCardWidget;

    private OnEntryClickListener mOnEntryClickListener;

    public DouYinEntryElementImpl(Context context, String posId, String cpId, long contentPosId) {
        TAG = "EntryWidget-DouYin-["+cpId+"]-" + DouYinContentId.toString(contentPosId) +"-" + Integer.toHexString(this.hashCode());
        mContentPosId = contentPosId;
        mPosId = posId;
        mContext = context;
    }

    /**
     * Chooses the card kind from the content position id: 1 gives a horizontal scroll card, 3 a
     * standard card of style 2 from DouYinVideoSDK, and any other value a standard card of style
     * 1. getRealRenderItemViewType uses the same three branches, so the two must change together.
     */
    private ICardView buildICardView(int type, ICardViewListener listener) {
        ICardView iCardView;
        if (1 == type) {
            iCardView = DouYinSDK.getInstance().createVideoHozScrollCard(listener);
        } else if (3 == type) {
            iCardView = DouYinVideoSDK.getInstance().createVideoStdCard(2, listener);
        } else {
            iCardView = DouYinSDK.getInstance().createVideoStdCard(1, listener);
        }
        return iCardView;
    }

    /**
     * Builds the card and delivers it after a fixed 2000 ms wait, not on a load-complete signal,
     * which gives the SDK time to report onCardDataError first. Readiness is checked again here;
     * when not ready, the error is refined by subdivisionSdKInitializeError.
     */
    private void loadEntryElement2(Context context, LoadEntryCallback cb) {
        boolean sVideoReady = DouYinSDKManager.getInstance().isSVideoReady();
        if (sVideoReady) {
            // One-element array so the anonymous listener can see whether delivery already ran,
            // since inner classes and lambdas can only capture effectively final locals.
            final boolean[] successDelivered = {false};
            final Consumer<ICardView> successRunnable = new Consumer<ICardView>() {
                @Override
                public void call(ICardView iCardView) {
                    successDelivered[0] = true;
                    // A null card from the builder is reported as a load error instead of success.
                    if(iCardView != null) {
                        mCardWidget = iCardView;
                        if (cb != null) cb.onSuccess(iCardView);
                    } else {
                        if (cb != null) cb.onError(ErrorCode.CARD_LOAD_ERROR);
                    }
                }
            };
            Runnable errorRunnable = () -> {
                mCardWidget = null;
                if (cb != null) cb.onError(ErrorCode.CARD_LOAD_ERROR);
            };
            ICardViewListener iCardViewListener = new ICardViewListener() {
                @Override
                public void onCardDataError() {
                    super.onCardDataError();
                    DebugLogUtil.d(TAG, "onCardDataError");
                    DebugLogUtil.consoleLog("【抖音】%s 加载卡片失败，没有任务错误信息", TAG);
                    mCardDataError = true;
                    // Only an error that arrives before delivery replaces success; a later error
                    // only sets mCardDataError, which stops getView if the view was not built yet.
                    if (!successDelivered[0]) {
                        // successRunnable is the same object posted for delivery, so removing it
                        // cancels the pending success.
                        mHandler.removeCallbacks(successRunnable);
                        mHandler.post(errorRunnable);
                    }
                }

                /**
                 * 关闭按钮点击回调
                 */
                @Override
                public void onCloseClick() {
                    DebugLogUtil.d(TAG, "onCloseClick");
                    super.onCloseClick();
                    if(mOnEntryClickListener != null) {
                        mOnEntryClickListener.handleClickClose("douyin");
                    }
                }

                /**
                 * 卡片item点击回调
                 *
                 * @param position 卡片位置
                 */
                @Override
                public boolean onItemClick(int position) {
                    DebugLogUtil.d(TAG, "onItemClick position:%d", position);
                    DebugLogUtil.consoleLog("【抖音】%s 点击卡片", TAG);
                    // Item click and pull-up both report a feed click with mode 0, request type 0
                    // and no view, then open the feed activity and return true.
                    if(mOnEntryClickListener != null) {
                        mOnEntryClickListener.handleFeedClick("douyin", 0, 0, null);
                    }
                    DouYinFeedActivity.start(mContext);
                    return true;
                }

                /**
                 * 卡片上拉回调
                 */
                @Override
                public boolean onPullToFeed() {
                    DebugLogUtil.d(TAG, "onPullToFeed");
                    if(mOnEntryClickListener != null) {
                        mOnEntryClickListener.handleFeedClick("douyin", 0, 0, null);
                    }
                    DouYinFeedActivity.start(mContext);
                    return true;
                }
            };

            // The long id is narrowed to int only for the card-type switch; delivery is scheduled
            // at once and the listener can still cancel it.
            final ICardView iCardView = buildICardView((int) mContentPosId, iCardViewListener);
            mHandler.postDelayed(successRunnable.setArg(iCardView), 2000);
        } else {
            if (cb != null) cb.onError(subdivisionSdKInitializeError());
        }
    }

    /**
     * START_STATE_STARTING maps to STARTING, START_STATE_FAILED maps to FAILED, and any other value
     * maps to OTHER.
     */
    private StatsError subdivisionSdKInitializeError() {
        int callStartState = DouYinSDKManager.getInstance().getCallStartState();
        if (callStartState == DouYinSDKManager.START_STATE_STARTING) {
            return ErrorCode.SDK_INIT_ERROR_STATE_STARTING;
        } else if (callStartState == DouYinSDKManager.START_STATE_FAILED) {
            return ErrorCode.SDK_INIT_ERROR_STATE_FAILED;
        }
        return ErrorCode.SDK_INIT_ERROR_OTHER;
    }

    @Override
    public void destroy() {
        // Cancels every retry, delivery and error post queued so far.
        mHandler.removeCallbacksAndMessages(null);
        mIsDestroyed = true;
    }

    @Nullable
    @Override
    public Integer getRealRenderItemViewType() {
        // Mirrors buildICardView: content id 1 gives 51, 3 gives 53, anything else 52.
        if (1L == mContentPosId) {
            return 51;
        } else if (3L == mContentPosId) {
            return 53;
        }
        return 52;
    }

    @Override
    public View getView() {
        // Builds the view at most once and only from a loaded card with no earlier error. If the
        // analysis flags a load error or the card has no view, mCardDataError is set and null is
        // returned from then on; a view that passed is cached and returned even if an error is
        // reported later.
        if (mCardView == null && mCardWidget != null && !mCardDataError) {
            final View iCardView = mCardWidget.getView();
            if (iCardView != null) {
                mEntryViewAnalysis = new DouYinEntryViewAnalysis(TAG, iCardView, mContentPosId);
                if(mEntryViewAnalysis.isLoadDataError()) {
                    mCardDataError = true;
                } else {
                    mCardView = iCardView;
                }
            } else {
                mCardDataError = true;
            }
        }
        return mCardView;
    }

    @Override
    public void loadEntryElement(Context context, LoadEntryCallback cb) {
        // Ten retries 500 ms apart give up to eleven readiness checks over about five seconds
        // before the SDK error is reported.
        loadEntryElement(context, cb, 10);
    }

    /**
     * Example: if the SDK becomes ready on the third check, loadEntryElement2 starts about 1000 ms
     * after the first call. Each retry is posted on mHandler, so destroy stops the chain.
     */
    private void loadEntryElement(Context context, LoadEntryCallback cb, int retryCount) {
        final boolean sVideoReady = DouYinSDKManager.getInstance().isSVideoReady();
        DebugLogUtil.d(TAG, "loadEntryElement retryCount[%d], 抖音小视频SDK初始化 isStartSuccess[%s] ", retryCount, sVideoReady);
        DebugLogUtil.consoleLog("【抖音】%s 加载卡片，sdk是否初始化成功[%s]", TAG, sVideoReady);
        if(sVideoReady) {
            loadEntryElement2(context, cb);
        } else if(retryCount > 0) {
            mHandler.postDelayed(() -> {
                loadEntryElement(context, cb, retryCount - 1);
            }, 500);
        } else {
            if (cb != null) {
                cb.onError(subdivisionSdKInitializeError());
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void reportShow() {

    }

    @Override
    public long getContentPosId() {
        return mContentPosId;
    }

    @Override
    public Object getElement() {
        return mCardWidget;
    }

    @Override
    public void setFeedClickListener(OnEntryClickListener listener) {
        mOnEntryClickListener = listener;
    }

    @Override
    public void setLastUseTime(long lastUseTime) {
        mLastUseTime = lastUseTime;
    }

    @Override
    public long getLastUseTime() {
        return mLastUseTime;
    }

    private boolean isDestroyed() {
        return mIsDestroyed;
    }

    private NewsEntryBean newsEntryBean;

    @Override
    public NewsEntryBean getNewsEntry() {
        return newsEntryBean;
    }

    @Override
    public void setNewsEntry(NewsEntryBean newsEntryBean) {
        this.newsEntryBean = newsEntryBean;
    }

    /////BEGIN 样式计算和优化

    @Nullable
    private View mCardView;
    @Nullable
    private DouYinEntryViewAnalysis mEntryViewAnalysis;
    @Override
    public int getExpectHeight(Context context) {
        // WRAP_CONTENT lets the card's own measurement decide the height instead of a fixed value.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void relayoutViews(Context context, View parentView, View view, TextSize textSize) {
        DebugLogUtil.d(TAG, "relayoutViews %s", view);
        // Reads the analysis built in getView; before a view has been built it is null and nothing
        // is resized.
        final DouYinEntryViewAnalysis douYinEntryViewAnalysis = mEntryViewAnalysis;
        DebugLogUtil.d(TAG, "relayoutViews 分析抖音视频卡片view布局 %s", douYinEntryViewAnalysis);
        if(douYinEntryViewAnalysis != null) {
            if(!CallbackUtils.isEmpty(douYinEntryViewAnalysis.getTitleViews())) {
                for(int i = 0; i < douYinEntryViewAnalysis.getTitleViews().size(); i++) {
                    //修改卡片中的标题的字体大小
                    TextView titleTextView = (TextView) douYinEntryViewAnalysis.getTitleViews().get(i);
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.smart_info_card_item_title_text_size));
                }
            }
            if(!CallbackUtils.isEmpty(douYinEntryViewAnalysis.getLabelViews())) {
                for(int i = 0; i < douYinEntryViewAnalysis.getLabelViews().size(); i++) {
                    //修改卡片中的标签的字体大小
                    TextView labelTextView = (TextView) douYinEntryViewAnalysis.getLabelViews().get(i);
                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.smart_info_card_item_label_text_size));
                }
            }
        }
    }

    /////END

    public static class ICardViewListener implements IVideoStdCard, IVideoHozScrollCard {

        /**
         * Adapter over both SDK card callback interfaces with do-nothing defaults, so the load
         * listener overrides only what it needs; the base onItemClick and onPullToFeed return
         * false.
         */
        public void onCardDataError() {
        }

        public void onCloseClick() {
        }

        /**
         * Final, so the no-argument click always routes to the position version with position 0;
         * subclasses override onItemClick(int) instead.
         */
        public final boolean onItemClick() {
            return onItemClick(0);
        }

        public boolean onItemClick(int position) {
            return false;
        }

        public boolean onPullToFeed() {
            return false;
        }
    }
}
