/*
 * Wires a news detail page's bottom button group (collect, font-scale and fullscreen) to its
 * behaviour, and overlays a font-scale tips banner, a collect guide and a collect-success snack
 * bar onto the page's FrameLayout. onCreate must run first: it stores the activity, content view,
 * buttons and intent parameters, and decides whether collecting is supported; every later call
 * reads those fields. A collect click flips the news bean's favorite flag locally, swaps the icon
 * and shows a snack bar or toast, then sends the new status through SmartInfoStream with the
 * button disabled until the callback. Whether the font banner shows is governed by a
 * FontTipsRecord persisted as JSON in SmartInfoPrefs. All delayed work goes through one
 * main-looper Handler that onDestroy clears.
 */
package com.smart.system.infostream.ui.webDetail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.databinding.SmartInfoCollectGuideBinding;
import com.smart.system.infostream.databinding.SmartInfoCollectSnackBarBinding;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.newscard.FnRunnable;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.widget.DetailPageButtonGroup;

import java.util.Date;

/**
 * Clicks are dispatched by comparing the view's identity with the buttons held in mButtons, and
 * font-scale changes from the dialog are relayed to an optional outer listener.
 */
public class DetailActivityHelper implements FontScaleSetting.OnFontScaleChangedListener, View.OnClickListener {

    private DetailPageButtonGroup mButtons;

    private Activity mActivity;

    /**
     * Bound to the main looper so posted runnables touch views on the UI thread; onDestroy removes
     * every callback and message queued on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mFontScaleSetting;
    private boolean mSupportFullscreen;
    /**
     * Computed once in onCreate and never reset; it gates onResume refreshes and
     * handleFavoriteEnableChanged.
     */
    private boolean mSupportCollectNews;

    private FrameLayout mContentView;
    private DetailActivityIntentParams mDetailIntentParams;
    @Nullable
    private InfoStreamNewsBean mNewsBean;

    /**
     * Persisted state for the font-scale banner: either flag being true stops the banner for good,
     * and dateOfShown holds the formatted date the banner was first recorded as shown.
     */
    @Keep
    public static class FontTipsRecord {
        @Expose
        @SerializedName("isClicked")
        public boolean isClicked = false;

        @Expose
        @SerializedName("isEnded")
        public boolean isEnded = false;

        /**
         * 上一次显示字号设置tips的日期
         */
        @Expose
        @SerializedName("dateOfShown")
        public String dateOfShown;

        @Override
        public String toString() {
            return "FontTipsRecord{" +
                    "dateOfShown='" + dateOfShown + '\'' +
                    ", isClicked=" + isClicked +
                    ", isEnded=" + isEnded +
                    '}';
        }
    }

    private final String TAG;

    /**
     * Only builds the log tag from the caller's label; all other state is set in onCreate, which
     * must be called before any other method.
     */
    public DetailActivityHelper(String comment) {
        TAG = comment + "-DetailActivityHelper";
    }

    /**
     * Does nothing when collecting is unsupported. Disabling hides the guide with done=false, so
     * collect_guide_done is not written and the guide is not treated as finished.
     */
    public void handleFavoriteEnableChanged(final boolean favoriteEnable) {
        DebugLogUtil.d(TAG, "onFavoriteEnableChanged enable:%s, supportCollect:%s", favoriteEnable, mSupportCollectNews);

        if (!mSupportCollectNews) {
            return;
        }

        if (favoriteEnable) {
            mButtons.getBtnCollect().setVisibility(View.VISIBLE);
            showCollectGuideViewIfNeed();
        } else {
            CallbackUtils.removeCallbacks(mHandler, mPendingCollectGuideRunnable);
            mButtons.getBtnCollect().setVisibility(View.GONE);
            hideCollectGuideView(false);
        }
    }

    private Runnable mRunnableFontScaleSettingShown = null;

    private Runnable mCollectSuccessSnackBarHideRunnable = null;

    private Runnable mPendingCollectGuideRunnable = null;

    /**
     * Only views whose listener onCreate set to this arrive here. The font dialog gets this as its
     * listener, so scale changes come back through onFontScaleChanged.
     */
    @Override
    public void onClick(View v) {
        if( v == mButtons.getBtnCollect()) {
            handleClickBtnCollect();
        } else if( v == mButtons.getBtnFontScaleSetting()) {
            FontScaleSetting.getInstance().showDialog(mActivity, "browser", this);
        } else if( v == mButtons.getBtnFullScreen()) {
        }
    }

    @Nullable
    private FontScaleSetting.OnFontScaleChangedListener mOnFontScaleChangedListener;

    /**
     * May be null, in which case scale changes from the dialog are dropped.
     */
    public void setOnFontScaleChangedListener(@Nullable final FontScaleSetting.OnFontScaleChangedListener listener) {
        this.mOnFontScaleChangedListener = listener;
    }

    @Override
    public void onFontScaleChanged(float scale) {
        if (mOnFontScaleChangedListener != null) {
            mOnFontScaleChangedListener.onFontScaleChanged(scale);
        }
    }

    /**
     * Re-reads the favorite status each time the page resumes, so the icon follows status changes
     * made while the page was not in front.
     */
    public void onResume() {
        if (mSupportCollectNews) {
            refreshCollectButtonState();
        }
    }

    public void onPause() {}

    /**
     * Clears queued runnables such as the tips-record write and the snack bar hide; view
     * animations already running are not affected.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each optional button becomes visible only when its flag is set; the fullscreen button also
     * reports an exposure stat as soon as it is shown.
     */
    public void onCreate(Activity activity, FrameLayout contentView,
                         DetailPageButtonGroup buttons,
                         DetailActivityIntentParams intentParams,
                         boolean fontScaleSetting,
                         boolean supportFullscreen) {
        mActivity = activity;
        mContentView = contentView;
        mFontScaleSetting = fontScaleSetting;
        mSupportFullscreen = supportFullscreen;
        mButtons = buttons;

        mNewsBean = intentParams.getBaseNews();
        mDetailIntentParams = intentParams;

        // Example: a news bean is present and collecting is enabled in config, but the app is in
        // market audit mode, so the result is false and the collect button keeps its initial
        // visibility.
        mSupportCollectNews = mNewsBean != null
                && (SmartInfoStream.getSmartInfoConfig().isSupportCollectNews()
                    && !SmartInfoStream.isAppMarketAuditMode());
        DebugLogUtil.d(TAG, "onCreate 是否支持收藏[%s], 是否支持设置字号[%s] %s",
                mSupportCollectNews, mFontScaleSetting, mDetailIntentParams);

        if (mSupportCollectNews) {
            buttons.getBtnCollect().setVisibility(View.VISIBLE);
            buttons.getBtnCollect().setOnClickListener(this);
            refreshCollectButtonState();
        }

        if (mFontScaleSetting) {
            buttons.getBtnFontScaleSetting().setOnClickListener(this);
            buttons.getBtnFontScaleSetting().setVisibility(View.VISIBLE);
        }

        if (mSupportFullscreen) {
            SmartInfoStatsUtils.detail_full_btn_exp(mNewsBean);

            buttons.getBtnFullScreen().setVisibility(View.VISIBLE);
        }

        // Runs after the buttons are set up, because the guides read the button state.
        showGuideViewIfNeed();
    }

    /**
     * Loaded lazily on the first banner check and then cached for this helper's lifetime;
     * setFontScaleSettingRecord keeps it in step with prefs.
     */
    private FontTipsRecord mFontTipsRecord;

   /**
    * The banner appears only on the day it is first recorded. Trace: with no record, dateOfShown
    * is null, so the banner shows and two seconds later today's date is saved. Another page on the
    * same day matches the date and shows it again. On a later day the dates differ, so isEnded is
    * saved as true and the banner never returns. Tapping either banner button also ends it.
    */
   private void showFontScaleSettingSuspended() {
        if (mFontTipsRecord == null) {
            // 显示过什么tips
            String fontTipsRecordStr = SmartInfoPrefs.get().getString(mActivity,
                    "font_scale_setting_shown_in_web_view_record", null);
            // When fromJson returns null the record starts fresh, with both flags false and no
            // date.
            mFontTipsRecord = JsonUtils.fromJson(fontTipsRecordStr, FontTipsRecord.class);

            if (mFontTipsRecord == null) {
                mFontTipsRecord = new FontTipsRecord();
            }
        }
        DebugLogUtil.d(TAG, "showFontScaleSettingSuspended mFontTipsRecord:" + mFontTipsRecord);

        if (mFontTipsRecord.isClicked || mFontTipsRecord.isEnded) {
            return;
        }

        // Dates are compared as strings from the shared date format, so "same day" is decided at
        // that format's granularity.
        final String curDateStr = DateFormatHolder.dateFormat.get().format(new Date());
        final String dateOfShown = mFontTipsRecord.dateOfShown;
        if (dateOfShown != null && !dateOfShown.equals(curDateStr)) {
            // Keeps the old date but marks the tips ended, so later calls return at the flag check
            // without comparing dates.
            setFontScaleSettingRecord(false, true, dateOfShown);
            DebugLogUtil.d(TAG, "showFontScaleSettingSuspended 非当天 curDateStr:" + curDateStr);
            return;
        }
        // Inflated without a root, so the layout params below are supplied explicitly: 72dp tall,
        // full width and anchored to the bottom of the content view.
        final ViewGroup frameSetting = (ViewGroup)LayoutInflater.from(mActivity).inflate(R.layout.smart_info_fontscale_setting_suspended, null, false);
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(mActivity, 72));
            layoutParams.gravity = Gravity.BOTTOM;

            mContentView.addView(frameSetting, layoutParams);
        }

        {
            frameSetting.findViewById(R.id.fm_fontscale_setting);
            final View btnSetting = frameSetting.findViewById(R.id.btn);

            DrawableCreater.create(mActivity)
                    .setSolidColor(0xffef3737)
                    .setCornerRadius(6)
                    .applyTo(btnSetting);

            // Opens the dialog tagged "browser_suspended", fades the banner out over 200ms and
            // removes it at the end of the fade, then marks the record clicked and ended.
            btnSetting.setOnClickListener(view -> {
                FontScaleSetting.getInstance().showDialog(mActivity, "browser_suspended", this);
                frameSetting.animate().alpha(0).setDuration(200).withEndAction(() -> mContentView.removeView(frameSetting)).start();
                setFontScaleSettingRecord(true, true, curDateStr);
            });

            final View btnClose = frameSetting.findViewById(R.id.close);

            // Closing writes the same record as tapping the button, so dismissing the banner also
            // stops it permanently.
            btnClose.setOnClickListener(view -> {
                frameSetting.animate().alpha(0).setDuration(200).withEndAction(() -> mContentView.removeView(frameSetting)).start();
                setFontScaleSettingRecord(true, true, curDateStr);
            });
        }

        // The same Runnable is reused, so it keeps the date captured on its first call. Two
        // seconds after the banner appears, it records today's date with both flags false, unless
        // the tips have ended by then. If the activity is destroyed sooner, onDestroy drops it and
        // nothing is recorded.
        mHandler.postDelayed(mRunnableFontScaleSettingShown != null
                ? mRunnableFontScaleSettingShown
                : (mRunnableFontScaleSettingShown = new Runnable() {
            @Override
            public void run() {
                DebugLogUtil.d(TAG, "showFontScaleSettingSuspended 显示成功");
                if (!mFontTipsRecord.isClicked && !mFontTipsRecord.isEnded) {
                    setFontScaleSettingRecord(false, false, curDateStr);
                }
            }
        }), 2000);
    }

    /**
     * Overwrites all three fields and then persists the whole cached record under the same key it
     * was read from.
     */
    private void setFontScaleSettingRecord(boolean isClicked, boolean isEnded, String dateOfShown) {
        mFontTipsRecord.isClicked = isClicked;
        mFontTipsRecord.isEnded = isEnded;
        mFontTipsRecord.dateOfShown = dateOfShown;

        SmartInfoPrefs.get().putObject(mActivity, "font_scale_setting_shown_in_web_view_record", mFontTipsRecord);
    }

    //==============收藏===============

    private View.OnLayoutChangeListener mOnCollectButtonLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            DebugLogUtil.d(TAG, "收藏按钮位置发生变化 oldLeft:%d -> left:%d, oldRight:%d --> right:%d", oldLeft, left, oldRight, right);

            // 左,右发生改变
            if ((left != oldLeft || oldRight != right)
                    && mButtons.getBtnCollect().getVisibility() == View.VISIBLE) {
                if (mCollectGuideViewBinding != null
                        && mCollectGuideViewBinding.getRoot().getParent() != null) {
                    final FrameLayout.LayoutParams layoutParams = calculateCollectGuideLocation();
                    mCollectGuideViewBinding.getRoot().setLayoutParams(layoutParams);
                }
            }
        }
    };

    /**
     * Always reports that no guide was shown, so showGuideViewIfNeed always goes on to the font
     * banner check.
     */
    private boolean showCollectGuideViewIfNeed() {
        return false;
    }

    private SmartInfoCollectGuideBinding mCollectGuideViewBinding = null;

    /**
     * Inflates once and reuses the binding; the guide's close button hides it with done=true,
     * which writes collect_guide_done.
     */
    private void inflateCollectGuideView() {
        if (mCollectGuideViewBinding == null) {
            mCollectGuideViewBinding = SmartInfoCollectGuideBinding.inflate(LayoutInflater.from(mActivity));
            mCollectGuideViewBinding.collectGudieClose.setOnClickListener(v -> hideCollectGuideView(true));
        }
    }

    private void showCollectGuideViewDeferred() {
        inflateCollectGuideView();
        addCollectGuideView();
    }

    /**
     * Needs inflateCollectGuideView to have run first, because it reads the binding directly. The
     * view is detached before adding, because Android rejects addView for a view that already has
     * a parent.
     */
    private void addCollectGuideView() {
        final View parentView = mCollectGuideViewBinding.getRoot();

        DebugLogUtil.d(TAG, "addCollectGuideView parentView:%s", parentView);

        mButtons.getBtnCollect().addOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);
        mButtons.addOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);

        FrameLayout.LayoutParams layoutParams = calculateCollectGuideLocation();

        ViewUtils2.removeFromParent(parentView);
        mContentView.addView(parentView, layoutParams);
    }

    /**
     * Example: content view at window (0, 200) and 1080 wide, collect button at (900, 1800) and
     * 80x80. Then x = 900 + 40 - 0 = 940 and y = 1800 + 80 - 200 = 1680. The guide's top sits at
     * the button's bottom edge, and its right edge sits 23dp right of the button's centre. Before
     * layout, widths are 0 and the result is off.
     */
    private FrameLayout.LayoutParams calculateCollectGuideLocation() {
        final int[] location = new int[2];
        final View collectButton = mButtons.getBtnCollect();

        collectButton.getLocationInWindow(location);

        final int[] parentLocation = new int[2];
        mContentView.getLocationInWindow(parentLocation);

        DebugLogUtil.d(TAG, "view1:(%d, %d), view2(%d, %d)", location[0], location[1], parentLocation[0], parentLocation[1]);

        final int x = location[0] + collectButton.getWidth() / 2 - parentLocation[0];
        final int y = location[1] + collectButton.getHeight() - parentLocation[1];
        DebugLogUtil.d(TAG, "x:%d, y:%d", x, y);

        // 转成相对父视图的
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.TOP |Gravity.END;
        // FrameLayout adds its top padding to a child's top margin when placing it, so the padding
        // is subtracted to keep y relative to the view's own top.
        layoutParams.topMargin = y - mContentView.getPaddingTop();
        layoutParams.rightMargin = mContentView.getWidth() - x - ViewUtils2.dp2px(mActivity, 23);
        return layoutParams;
    }

    /**
     * A no-op if the guide was never inflated. Otherwise it unregisters both layout listeners,
     * then hides and detaches the view, and the binding is kept for reuse.
     */
    private void hideCollectGuideView(boolean done) {
        if (mCollectGuideViewBinding != null) {
            mButtons.getBtnCollect().removeOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);
            mButtons.removeOnLayoutChangeListener(mOnCollectButtonLayoutChangeListener);

            mCollectGuideViewBinding.getRoot().setVisibility(View.GONE);
            ViewUtils2.removeFromParent(mCollectGuideViewBinding.getRoot());

            if (done) {
                SmartInfoPrefs.get().putBoolean(mActivity, "collect_guide_done", true);
            }
        }
    }

    private SmartInfoCollectSnackBarBinding mCollectSuccessSnackBarViewBinding;

    /**
     * The content view is passed only so the root's layout params are resolved; attaching happens
     * later in showCollectSuccessSnackBar.
     */
    private void inflateSnackBarView() {
        if (mCollectSuccessSnackBarViewBinding == null) {
            mCollectSuccessSnackBarViewBinding = SmartInfoCollectSnackBarBinding.inflate(LayoutInflater.from(mActivity), mContentView, false);

            DrawableCreater.create(mActivity)
                    .setCornerRadius(10)
                    .setSolidColor(0xffec4444)
                    .applyTo(mCollectSuccessSnackBarViewBinding.getRoot());

            mCollectSuccessSnackBarViewBinding.btnGo.setOnClickListener(v ->
                    SmartInfoStream.getInstance().startFavoriteActivity(mActivity, "detailPage"));
        }
    }

    /**
     * Starts from alpha 0 and adds the view only if it is not already a child, so repeated
     * collects reuse one snack bar. The previous hide is cancelled, so each call restarts the 3.5s
     * timer: collecting at 0s and again at 2s hides it at 5.5s.
     */
    private void showCollectSuccessSnackBar() {
        inflateSnackBarView();

        final View snackBarView = mCollectSuccessSnackBarViewBinding.getRoot();

        snackBarView.setAlpha(0);
        if (!ViewUtils2.isChildView(mContentView, snackBarView)) {
            mContentView.addView(snackBarView);
        }

        snackBarView.animate().cancel();
        snackBarView.animate().alpha(1f).setDuration(200).start();

        CallbackUtils.removeCallbacks(mHandler, mCollectSuccessSnackBarHideRunnable);

        // The hide runnable is stored so that this method's next call and
        // hideCollectSuccessSnackBar can cancel it; it fades out over 200ms and then detaches the
        // view.
        mHandler.postDelayed(mCollectSuccessSnackBarHideRunnable = () -> {
            snackBarView.animate().cancel();
            snackBarView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    ViewUtils2.removeFromParent(snackBarView);
                }
            }).start();
        }, 3500);
    }

    /**
     * A no-op if the snack bar was never inflated; otherwise it cancels the pending hide and any
     * running fade, then fades out and detaches.
     */
    private void hideCollectSuccessSnackBar() {
        if (mCollectSuccessSnackBarViewBinding != null) {

            final View snackBarView = mCollectSuccessSnackBarViewBinding.getRoot();

            CallbackUtils.removeCallbacks(mHandler, mCollectSuccessSnackBarHideRunnable);
            snackBarView.animate().cancel();
            snackBarView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    ViewUtils2.removeFromParent(snackBarView);
                }
            }).start();
        }
    }

    /**
     * Asks SmartInfoStream for the status by the bean's custom id; the callback stores it on the
     * bean and picks the collected or uncollected icon.
     */
    private void refreshCollectButtonState(){
        if(mNewsBean == null){
            return;
        }
        SmartInfoStream.getInstance().checkFavoriteStatus(mNewsBean.getCustomId(),
                new FnRunnable<Boolean>() {
                    @Override
                    protected void call(@NonNull Boolean favStatus) {
                        DebugLogUtil.d(TAG, "checkFavoriteStatus favStatus[%s]", favStatus);
                        mNewsBean.setFavStatus(favStatus);
                        if(favStatus){
                            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collected);
                        }else{
                            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collect);
                        }
                    }
                });
    }

    /**
     * Updates the UI before the status is sent. The button is disabled until the update callback
     * runs, and the callback re-enables it whatever ok holds.
     */
    private void handleClickBtnCollect() {

        if (mNewsBean == null) {
            return;
        }

        // Any collect tap dismisses the guide and marks it done.
        hideCollectGuideView(true);

        if(mNewsBean.isFavStatus()){
            mNewsBean.setFavStatus(false);

            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collect);

            Toast.makeText(mActivity, "已取消收藏~", Toast.LENGTH_LONG).show();
            hideCollectSuccessSnackBar();
        }else {
            mNewsBean.setFavStatus(true);

            mButtons.getBtnCollect().setBackgroundResource(R.drawable.smart_info_ic_collected);

            showCollectSuccessSnackBar();
        }

        mButtons.getBtnCollect().setClickable(false);
        // The status sent is read back from the bean after the toggle above, so it is the new
        // value.
        SmartInfoStream.getInstance().updateFavoriteStatus("detailPage", mNewsBean, mNewsBean.isFavStatus(),
                new FnRunnable<Boolean>() {
                    @Override
                    protected void call(@NonNull Boolean ok) {
                        mButtons.getBtnCollect().setClickable(true);
                    }
                });
    }

    /**
     * Order matters: a shown collect guide suppresses the font banner, and the banner is checked
     * only when font-scale setting is enabled.
     */
    private void showGuideViewIfNeed() {
        DebugLogUtil.d(TAG, "showGuideViewIfNeed");

        if(showCollectGuideViewIfNeed()) {
            return;
        }
        if( mFontScaleSetting ) {
            showFontScaleSettingSuspended();
        }
    }


}
