/*
 * Contract for an entry card element: the caller loads it, takes its view and item view type for
 * rendering, applies text sizing, tracks last use time and destroys it.
 */
package com.smart.system.infostream.ui.newscard.entryWidget;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.infostream.constants.EntryCpId;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.entity.TextSize;

import stats.StatsError;

public interface IEntryElement {

    /**
     * Receives the load result: onSuccess with the element object, or onError with a StatsError
     * describing the failure.
     */
    interface LoadEntryCallback {
        void onSuccess(Object element);
        void onError(StatsError errorNo);
    }

    /**
     * Receives user actions on the entry, each tagged with the provider id in cpId.
     */
    interface OnEntryClickListener {
        void handleClickClose(@EntryCpId String cpId);
        void handleFeedClick(@EntryCpId String cpId, int mode, int requestType, View v);
    }

    /**
     * 加载资源
     */
    void loadEntryElement(Context context, LoadEntryCallback cb);

    /**
     * 刷新
     */
    void refresh();

    void reportShow();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 获取资源id
     */
    long getContentPosId();

    /**
     * 获取资源
     */
    Object getElement();

    void setFeedClickListener(OnEntryClickListener listener);

    /**
     * 设置最后一次使用时间
     */
    void setLastUseTime(long lastUseTime);

    /**
     * 获取最后一次使用时间
     */
    long getLastUseTime();

    NewsEntryBean getNewsEntry();

    void setNewsEntry(NewsEntryBean newsEntryBean);

    /// 样式计算和优化

    int getExpectHeight(Context context);

    @Nullable
    View getView();

    void relayoutViews(Context context, View parentView, View view, TextSize textSize);

    @Nullable
    Integer getRealRenderItemViewType();
}
