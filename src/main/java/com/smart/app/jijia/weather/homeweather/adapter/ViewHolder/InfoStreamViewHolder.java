/*
 * Hosts one shared info-stream widget, obtained from the InfoStreamViewManager singleton, inside a
 * card of the home list. Each bind moves the widget's view into this holder's root, fading it in
 * when it has to be re-added, and then resumes the widget. setAutoReadEnable forwards its flag to
 * the same shared widget. Because the view comes from the manager rather than being inflated here,
 * and a view can have only one parent, only one holder can show it at a time.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.HolderInfosteamViewBinding;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.system.commonlib.ViewTreeUtils;
import com.smart.system.infostream.ISmartInfoWidget;
import homecard.HomeCardItem;

public class InfoStreamViewHolder extends BaseViewHolder<HomeCardItem> {
    private final HolderInfosteamViewBinding binding;

    public InfoStreamViewHolder(Context context, @NonNull View itemView, int position) {
        super(context, itemView, position);
        binding = HolderInfosteamViewBinding.bind(itemView);

        // The returned widget is discarded; the call only asks the manager for the widget once
        // while the holder is being created.
        InfoStreamViewManager.getInstance().getWidget(context);

    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        refreshInfoView();
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setAutoReadEnable(boolean enable) {
        ISmartInfoWidget smartWinView = InfoStreamViewManager.getInstance().getWidget(getContext());
        smartWinView.setAutoReadTextEnable(enable);
    }

    /**
     * Runs on every bind. The root is cleared and set to MATCH_PARENT in both directions
     * before the widget view is placed.
     */
    private void refreshInfoView() {
        binding.getRoot().removeAllViews();
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ISmartInfoWidget smartWinView = InfoStreamViewManager.getInstance().getWidget(getContext());
        // A view can have only one parent. When the widget is not already in this root, it is
        // detached from wherever it sits before being added; otherwise addView would throw.
        boolean isChildView = ViewTreeUtils.isChildView(binding.getRoot(), smartWinView.getView());
        DebugLogUtil.debugFormat(logTag, "requestAddInfoView isChildView:%s", isChildView);
        if (!isChildView) {
            ViewTreeUtils.removeFromParent(smartWinView.getView());
            ViewTreeUtils.removeAllViews(binding.getRoot());

            // Starting at alpha 0 and animating to 1 over 500 ms fades the moved widget in rather
            // than showing it abruptly.
            smartWinView.getView().setAlpha(0f);
            binding.getRoot().addView(smartWinView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            smartWinView.getView().animate().alpha(1f).setDuration(500). start();
        }
        // Runs whether or not the view was moved, so every bind resumes the widget.
        InfoStreamViewManager.getInstance().resumeWidget();

        if (DebugLogUtil.isDebugEnabled()) {
            ViewTreeUtils.printViewsTree("", binding.getRoot());
        }
    }
}
