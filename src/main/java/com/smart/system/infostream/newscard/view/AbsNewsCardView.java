/*
 * Base view for a news card that tracks its create, resume, pause and destroy states. Each
 * transition is reported as an "info_newscard_lifecycle" stats event tagged with the channel's
 * start source and name. Callers drive the card through the final create(), resume() and pause()
 * methods, whose guard flags make onCreate, onResumeV2 and onPauseV2 run only on real state
 * changes. Subclasses override those hooks and the no-op setters to add content. Resume and pause
 * are also forwarded to the LifecycleViewManager that outside code reaches through
 * getLifecycleViewManager.
 */
package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.newscard.LifecycleViewManager;

import java.util.Locale;

import stats.StatsAgent;

public abstract class AbsNewsCardView extends RelativeLayout {

    /**
     * Per-instance log tag; for example, a CpuNovelCardView with hash 0x1a2b on a channel named
     * News gets "CpuNovelCardView-1a2b【News】", so logs from several cards can be told apart.
     */
    protected final String TAG;

    /**
     * Set by destroy() and read only through isDestroyed(); nothing in this class clears it.
     */
    private boolean mIsDestroyed = false;
    /**
     * Starts false, so a pause() before the first resume() does nothing.
     */
    private boolean mIsResumed = false;
    private boolean mIsCreated = false;

    private final String mPositionId;
    protected final NewsCardParams mNewsCardParams;
    protected final MultiChannel mMultiChannel;

    private LifecycleViewManager mLifecycleViewManager = new LifecycleViewManager(null);

    public AbsNewsCardView(Context context, @NonNull MultiChannel multiChannel, @NonNull NewsCardParams newsCardParams) {
        super(context);
        String ext = String.format(Locale.getDefault(), "【%s】", multiChannel.getName());
        TAG = String.format(Locale.getDefault(), "%s-%s%s", getClass().getSimpleName(), Integer.toHexString(this.hashCode()), ext);
        mPositionId = multiChannel.getPositionId();
        mNewsCardParams = newsCardParams;
        mMultiChannel = multiChannel;
    }

    /**
     * Runs onCreate at most once per instance; later calls are ignored.
     */
    public final void create() {
        if (!mIsCreated) {
            mIsCreated = true;
            onCreate();
        }
    }

    /**
     * Only marks the card destroyed and reports the event; it does not pause the card or clear the
     * resume flag, and each repeated call reports the event again.
     */
    public void destroy() {
        DebugLogUtil.d(TAG, "==destroy==");
        mIsDestroyed = true;
        StatsAgent.onEvent(AppContext.getContext(), "info_newscard_lifecycle", DataMap.create()
                .put("lifecycle", "destroy")
                .put("startSource", mMultiChannel.getStartSource())
                .put("channelName", mMultiChannel.getName()));
    }

    /**
     * Returns false for every input; subclasses override this to handle back navigation.
     */
    public boolean onBackPressed(boolean holdWebViewOnPressBack) {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLogUtil.d(TAG, "onAttachedToWindow");
    }

    protected void onCreate() {
        DebugLogUtil.d(TAG, "onCreate");
        StatsAgent.onEvent(AppContext.getContext(), "info_newscard_lifecycle", DataMap.create()
                .put("lifecycle", "create")
                .put("startSource", mMultiChannel.getStartSource())
                .put("channelName", mMultiChannel.getName()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLogUtil.d(TAG, "onDetachedFromWindow");
    }

    /**
     * Default no-op hooks; subclasses that support these features override them.
     */
    public void setAutoReadTextEnable(boolean enable) {

    }

    public void setDarkMode(boolean dark) {
    }

    public void setSupportReadTxt(boolean isSupportReadTxt) {
    }

    /**
     * Reached through pause() only on a resumed-to-paused change; an override that skips super
     * also skips the LifecycleViewManager call and the stats event.
     */
    protected void onPauseV2() {
        DebugLogUtil.d(TAG, "==onPauseV2==, parent[%s], visibility[%s]", getParent(), UiUtils.toVisibilityString(getVisibility()));
        mLifecycleViewManager.handleOnPause();
        StatsAgent.onEvent(AppContext.getContext(), "info_newscard_lifecycle", DataMap.create()
                .put("lifecycle", "pause")
                .put("startSource", mMultiChannel.getStartSource())
                .put("channelName", mMultiChannel.getName()));
    }

    /**
     * Reached through resume() only on a paused-to-resumed change; an override that skips super
     * also skips the LifecycleViewManager call and the stats event.
     */
    protected void onResumeV2() {
        DebugLogUtil.d(TAG, "==onResumeV2==, parent[%s], visibility[%s]", getParent(), UiUtils.toVisibilityString(getVisibility()));
        mLifecycleViewManager.handleOnResume();
        StatsAgent.onEvent(AppContext.getContext(), "info_newscard_lifecycle", DataMap.create()
                .put("lifecycle", "resume")
                .put("startSource", mMultiChannel.getStartSource())
                .put("channelName", mMultiChannel.getName()));
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        DebugLogUtil.d(TAG, "onWindowVisibilityChanged visibility[%s]", UiUtils.toVisibilityString(visibility));
    }

    /**
     * The flag is cleared before the hook runs, so isResumed() already reads false inside
     * onPauseV2, and repeated pause calls fire the hook once.
     */
    public final void pause() {
        if (mIsResumed) {
            mIsResumed = false;
            onPauseV2();
        }
    }

    @Deprecated
    public void stop() {
        DebugLogUtil.d(TAG, "==stop==");
    }

    /**
     * The flag is set before the hook runs, so isResumed() already reads true inside onResumeV2,
     * and repeated resume calls fire the hook once.
     */
    public final void resume() {
        if (!mIsResumed) {
            mIsResumed = true;
            onResumeV2();
        }
    }

    /**
     * Returns the same flag as isResumed().
     */
    public final boolean isCardResume() {
        return mIsResumed;
    }

    public final boolean isResumed() {
        return mIsResumed;
    }

    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    @NonNull
    public final String getPositionId() {
         return mPositionId;
    }

    /**
     * Allows pull-down for every card unless a subclass overrides it.
     */
    public boolean canPullDown() {
        return true;
    }

    @Override
    public String toString() {
        return "AbsNewsCardView{" +
                "mMultiChannel=" + mMultiChannel +
                "} " + super.toString();
    }

    @NonNull
    public LifecycleViewManager getLifecycleViewManager() {
        return mLifecycleViewManager;
    }

    @NonNull
    public MultiChannel getMultiChannel() {
        return mMultiChannel;
    }

    public NewsCardParams getNewsCardParams() {
        return mNewsCardParams;
    }


}
