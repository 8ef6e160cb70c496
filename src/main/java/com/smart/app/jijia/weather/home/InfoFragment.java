package com.smart.app.jijia.weather.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.system.commonlib.ViewTreeUtils;
import com.smart.system.infostream.ISmartInfoWidget;

/**
 * The news page placed before the weather page when the main page has a news tab. It hosts the
 * shared news feed widget and counts how often it is shown; the count is reported when the app
 * goes to the background.
 */
public class InfoFragment extends BaseFragment {

    /** Times the news page was shown in this process. */
    public static int showCount;

    private FrameLayout container;
    private boolean pageVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageVisible) {
            attachWidget();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageVisible) {
            InfoStreamViewManager.getInstance().pauseWidget();
        }
    }

    /**
     * Called by the main page when its pager shows or leaves this page.
     */
    public void setPageVisible(boolean visible) {
        if (pageVisible == visible) {
            return;
        }
        pageVisible = visible;
        onVisibilityChanged(visible);
        if (visible) {
            showCount++;
            if (isResumed()) {
                attachWidget();
            }
        } else {
            InfoStreamViewManager.getInstance().pauseWidget();
        }
    }

    /**
     * The feed widget is shared with the home list, so it is moved here whenever the page shows.
     */
    private void attachWidget() {
        if (container == null || getContext() == null) {
            return;
        }
        ISmartInfoWidget widget = InfoStreamViewManager.getInstance().getWidget(getContext());
        View view = widget.getView();
        if (!ViewTreeUtils.isChildView(container, view)) {
            ViewTreeUtils.removeFromParent(view);
            ViewTreeUtils.removeAllViews(container);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        InfoStreamViewManager.getInstance().resumeWidget();
    }
}
