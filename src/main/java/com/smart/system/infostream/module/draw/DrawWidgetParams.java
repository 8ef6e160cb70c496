package com.smart.system.infostream.module.draw;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.IBaseNews;

import java.util.List;

/**
 * How the drawer is opened: its first videos, where more come from and what the user may do.
 */
public class DrawWidgetParams {

    private DrawWidgetConfigBean drawWidgetConfigBean = new DrawWidgetConfigBean(null);
    @Nullable
    private IBaseNews rootBaseNews;
    @Nullable
    private String activityIntentData;
    private String userActionPath;
    @Nullable
    private List<?> originalData;
    private boolean loadDataEnteringPage;
    private boolean supportSearchBox;
    private boolean loadMoreEnabled = true;
    @Nullable
    private DrawContentProvider dataProvider;
    private boolean useViewImpl;
    private boolean swipeEnterOrExitEnabled;
    private boolean firstItemClickToEnter;
    private boolean firstItemClickRelatedGoBack;

    public DrawWidgetConfigBean getDrawWidgetConfigBean() {
        return drawWidgetConfigBean;
    }

    public DrawWidgetParams setDrawWidgetConfigBean(DrawWidgetConfigBean bean) {
        this.drawWidgetConfigBean = bean;
        return this;
    }

    /** The item the drawer was opened from. */
    @Nullable
    public IBaseNews getRootBaseNews() {
        return rootBaseNews;
    }

    public DrawWidgetParams setRootBaseNews(@Nullable IBaseNews rootBaseNews) {
        this.rootBaseNews = rootBaseNews;
        return this;
    }

    public DrawWidgetParams setActivityIntentData(@Nullable String activityIntentData) {
        this.activityIntentData = activityIntentData;
        return this;
    }

    public DrawWidgetParams setUserActionPath(String userActionPath) {
        this.userActionPath = userActionPath;
        return this;
    }

    @Nullable
    public List<?> getOriginalData() {
        return originalData;
    }

    public DrawWidgetParams setOriginalData(@Nullable List<?> originalData) {
        this.originalData = originalData;
        return this;
    }

    public boolean isLoadDataEnteringPage() {
        return loadDataEnteringPage;
    }

    public DrawWidgetParams setLoadDataEnteringPage(boolean loadDataEnteringPage) {
        this.loadDataEnteringPage = loadDataEnteringPage;
        return this;
    }

    public boolean isSupportSearchBox() {
        return supportSearchBox;
    }

    public DrawWidgetParams setSupportSearchBox(boolean supportSearchBox) {
        this.supportSearchBox = supportSearchBox;
        return this;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public DrawWidgetParams setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    @Nullable
    public DrawContentProvider getDataProvider() {
        return dataProvider;
    }

    public DrawWidgetParams setDataProvider(@Nullable DrawContentProvider dataProvider) {
        this.dataProvider = dataProvider;
        return this;
    }

    /** True when the drawer lies over a list page as a view instead of filling an activity. */
    public boolean isUseViewImpl() {
        return useViewImpl;
    }

    public boolean isSwipeEnterOrExitEnabled() {
        return swipeEnterOrExitEnabled;
    }

    public boolean isFirstItemClickToEnter() {
        return firstItemClickToEnter;
    }

    public boolean isFirstItemClickRelatedGoBack() {
        return firstItemClickRelatedGoBack;
    }

    @Override
    public String toString() {
        return "DrawWidgetParams{config=" + drawWidgetConfigBean + ", root=" + rootBaseNews
                + ", originalData=" + (originalData != null ? originalData.size() : 0)
                + ", loadDataEnteringPage=" + loadDataEnteringPage + ", loadMoreEnabled=" + loadMoreEnabled
                + ", useViewImpl=" + useViewImpl + '}';
    }
}
