package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频贴片广告（暂停、播放完成）自渲染样式：图片铺满，底部标题和按钮，右上角倒计时。
 * The countdown starts with startCountDown; when it ends, or when the countdown label is tapped,
 * the ad removes itself through the status listener's onClickRemoved.
 */
public class RollAdView extends AbsNativeAdView {

    /** Seconds the roll ad stays on screen. */
    private static final int COUNT_DOWN_SECONDS = 5;

    private View mRoot;
    private ImageView mIvThumb;
    private ImageView mIvThumbBlur;
    private TextView mTvTitle;
    private TextView mBtnAction;
    private TextView mTvCountDown;

    private int mRemainSeconds;
    private boolean mCountingDown;

    private final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            mRemainSeconds--;
            if (mRemainSeconds <= 0) {
                DebugLogUtil.d(TAG, "countDown finished");
                stopCountDown();
                notifyRemoved();
            } else {
                updateCountDownText();
                postDelayed(this, 1000);
            }
        }
    };

    public RollAdView(@NonNull Context context) {
        this(context, null);
    }

    public RollAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflate(ViewGroup container) {
        if (mRoot == null) {
            mRoot = LayoutInflater.from(getContext()).inflate(R.layout.smart_info_roll_ad_view, container, false);
            container.addView(mRoot);
            mIvThumb = mRoot.findViewById(R.id.ivThumb);
            mIvThumbBlur = mRoot.findViewById(R.id.ivThumbBlur);
            mTvTitle = mRoot.findViewById(R.id.tvTitle);
            mBtnAction = mRoot.findViewById(R.id.btnAction);
            mTvCountDown = mRoot.findViewById(R.id.tvCountDown);
            mTvCountDown.setVisibility(View.GONE);
            mTvCountDown.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopCountDown();
                    notifyRemoved();
                }
            });
            if (mNewsCardParams != null) {
                int titleTextSize = mNewsCardParams.getTitleTextSize();
                if (titleTextSize > 0) {
                    mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                }
                Integer titleTextColor = mNewsCardParams.getTitleTextColor();
                if (titleTextColor != null) {
                    mTvTitle.setTextColor(titleTextColor);
                }
                int titleMaxLines = mNewsCardParams.getTitleMaxLines();
                if (titleMaxLines > 0) {
                    mTvTitle.setMaxLines(titleMaxLines);
                }
            }
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd ad) {
        super.fillAdData(ad);
        ViewGroup thirdPartAdContainer = ad.getThirdParteAdContainer(getContext());
        if (thirdPartAdContainer != null) {
            inflate(thirdPartAdContainer);
            addView(thirdPartAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            inflate(this);
        }

        String imageUrl = CommonUtils.getListIndex(ad.getImageUrlList(), 0);
        DebugLogUtil.d(TAG, "fillAdData imageUrl:%s", imageUrl);
        Utils.fillImage(TAG, imageUrl, mIvThumb, mIvThumbBlur, new float[]{1.70f, 1.80f});

        int adLogoResId = ad.getAdLogoResId2();
        mTvTitle.setText(Utils.newAdTitleSpannable(getTitle(ad), adLogoResId != 0 ? getContext().getDrawable(adLogoResId) : null));

        if (ad.isAppDownload()) {
            updateDownloadStatus(ad.getAppDownStatus(), ad.getAppDownProgress());
        } else {
            mBtnAction.setText("查看详情");
        }

        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mBtnAction);
        clickableViews.add(mIvThumb);
        clickableViews.add(mTvTitle);

        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_roll_ad_view)
                .mainImageId(mIvThumb.getId())
                .titleId(mTvTitle.getId())
                .callToActionId(mBtnAction.getId());
        ad.registerViewForInteraction((Activity) getContext(), (ViewGroup) mRoot, clickableViews, creativeViews, builder.build());
    }

    @Override
    protected void updateDownloadStatus(AppDownStatus downStatus, int downProgress) {
        if (mBtnAction != null) {
            mBtnAction.setText(AppDownStatus.getBtnText(downStatus, downProgress));
        }
    }

    /**
     * Shows the countdown label and starts counting; a running countdown is not restarted.
     */
    public void startCountDown() {
        DebugLogUtil.d(TAG, "startCountDown counting:%s", mCountingDown);
        if (mCountingDown || mTvCountDown == null) {
            return;
        }
        mCountingDown = true;
        mRemainSeconds = COUNT_DOWN_SECONDS;
        mTvCountDown.setVisibility(View.VISIBLE);
        updateCountDownText();
        postDelayed(mCountDownRunnable, 1000);
    }

    private void stopCountDown() {
        mCountingDown = false;
        removeCallbacks(mCountDownRunnable);
    }

    private void updateCountDownText() {
        mTvCountDown.setText(mRemainSeconds + "s | 关闭");
    }

    private void notifyRemoved() {
        if (mNativeAd != null) {
            mNativeAd.notifyClickRemoved();
        } else {
            mOnStatusListener.onClickRemoved();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    @Override
    public void destroy() {
        stopCountDown();
        if (mNativeAd != null) {
            mNativeAd.setNewsStatusListener(null);
        }
    }
}
