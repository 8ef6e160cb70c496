package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.ViewTreeUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoNewsCardPagerViewLayoutBinding;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.ui.ChannelUtils;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.SmartInfoWidgetParams;

import java.util.ArrayList;
import java.util.List;

import stats.StatsError;

/**
 * The news feed: the channels of the feed's place (the widget's start source) as a row of tabs
 * over the news of the chosen channel. Channels whose content SDK this app lacks are left out by
 * ChannelUtils. The channels are asked for when the feed is first shown; a failure shows the
 * error page, whose tap asks again.
 */
public class NewsCardPagerView extends LinearLayout {

    private static final String TAG = "NewsCardPagerView";
    private static final int COLOR_TAB = 0xFF666666;
    private static final int COLOR_TAB_SELECTED = 0xFF1E7BFF;

    private final SmartInfoNewsCardPagerViewLayoutBinding mBinding;
    private final SmartInfoWidgetParams mParams;
    private final LinearLayout mTabs;
    private final List<ChannelNewsPage> mPages = new ArrayList<>();
    private int mSelected = -1;
    private boolean mLoading;

    public NewsCardPagerView(@NonNull Context context, @NonNull SmartInfoWidgetParams params) {
        super(context);
        mParams = params;
        setOrientation(VERTICAL);
        mBinding = SmartInfoNewsCardPagerViewLayoutBinding.inflate(LayoutInflater.from(context), this);
        mBinding.btnSetting.setVisibility(GONE);
        mBinding.magicIndicator.setVisibility(GONE);
        mBinding.errorPage.setGone();
        mBinding.viewPagerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(HORIZONTAL);
        scroll.addView(mTabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.tabLayout.addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The position id of the feed's channels. */
    private String getPosId() {
        return mParams.getStartSource();
    }

    /** Asks for the channels unless they are here or on their way. */
    public void loadChannelsIfNeeded() {
        if (!mPages.isEmpty() || mLoading) {
            return;
        }
        mLoading = true;
        mBinding.errorPage.showLoadingPage();
        ServiceUtils.enqueue2(Service.INSTANCE.getChannels(getPosId(), Constants.getBaseQuery()), new ResultCallback<InfoStreamChannelResponse>() {
            @Override
            public void onSuccess(InfoStreamChannelResponse response) {
                List<MultiChannel> channels = null;
                if (response != null && response.isSuccessful()) {
                    response.transformMultiChannel();
                    channels = response.getChannelsByPosId(getPosId());
                }
                if (CallbackUtils.isEmpty(channels)) {
                    onError(null);
                    return;
                }
                mLoading = false;
                showChannels(ChannelUtils.sortMultiChannels(channels));
            }

            @Override
            public void onError(@Nullable StatsError error) {
                DebugLogUtil.d(TAG, "load channels failed %s", error);
                mLoading = false;
                mBinding.errorPage.showLoadErrorPage(v -> loadChannelsIfNeeded());
            }
        });
    }

    private void showChannels(List<MultiChannel> channels) {
        mBinding.errorPage.setGone();
        int padH = ViewUtils2.dp2px(getContext(), 12);
        int padV = ViewUtils2.dp2px(getContext(), 8);
        for (int i = 0; i < channels.size(); i++) {
            MultiChannel channel = channels.get(i);
            channel.setWidgetParams(mParams);
            mPages.add(new ChannelNewsPage(getContext(), channel, NewsCardParams.obtain()));
            TextView tab = new TextView(getContext());
            tab.setText(channel.getPageTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padH, padV, padH, padV);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            mTabs.addView(tab);
        }
        select(0);
    }

    /** Shows the news of the index-th channel. */
    public void select(int index) {
        if (index < 0 || index >= mPages.size() || index == mSelected) {
            return;
        }
        mSelected = index;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == index ? COLOR_TAB_SELECTED : COLOR_TAB);
            tab.setTypeface(i == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        ChannelNewsPage page = mPages.get(index);
        ViewTreeUtils.removeAllViews(mBinding.viewPagerContainer);
        mBinding.viewPagerContainer.addView(page.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.start();
    }

    public void destroy() {
        for (ChannelNewsPage page : mPages) {
            page.destroy();
        }
        mPages.clear();
        mTabs.removeAllViews();
        ViewTreeUtils.removeAllViews(mBinding.viewPagerContainer);
        mSelected = -1;
    }
}
