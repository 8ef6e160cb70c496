package com.smart.system.infostream.module.draw.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.DrawItemCallback;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.view.DrawVideoItemControllerView;
import com.smart.system.infostream.module.draw.view.VideoPlayerView;
import com.smart.system.commonlib.data.CustomMap;

/**
 * A video page of the draw pager: its DrawVideoItemControllerView takes the player when the page
 * is selected and gives it back when not. The pager's own player is shared by all pages; the page
 * the user entered from (the enter page) plays with the player handed over by setVideoView,
 * which keeps playing without a restart.
 */
public class DrawVideoEnterViewHolder extends BaseViewPager2ViewHolder<Object> {

    private final DrawVideoItemControllerView mControllerView;
    private final VideoPlayerView mSharedVideoView;
    @Nullable
    private VideoPlayerView mEnterVideoView;

    public DrawVideoEnterViewHolder(Context context, VideoPlayerView sharedVideoView, DrawWidgetConfigBean configBean) {
        this(context, new DrawVideoItemControllerView(context, configBean), sharedVideoView);
    }

    private DrawVideoEnterViewHolder(Context context, DrawVideoItemControllerView controllerView, VideoPlayerView sharedVideoView) {
        super(context, controllerView);
        mControllerView = controllerView;
        mSharedVideoView = sharedVideoView;
        controllerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controllerView.setDrawItemCallback(new DrawItemCallback() {
            @Override
            public void onClickRelated(IBaseNews baseNews) {
                notifyCustomEvent("clickRelated", new CustomMap()
                        .add("baseNews", baseNews)
                        .add("videoPlayerView", getVideoView()));
            }
        });
    }

    public DrawVideoItemControllerView getDrawVideoItemControllerView() {
        return mControllerView;
    }

    /**
     * Hands this page the player that was already playing the entered news.
     */
    public void setVideoView(@Nullable VideoPlayerView videoView) {
        mEnterVideoView = videoView;
    }

    private VideoPlayerView getVideoView() {
        return mEnterVideoView != null ? mEnterVideoView : mSharedVideoView;
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        if (item instanceof IBaseNews) {
            mControllerView.bindBaseNews((IBaseNews) item, position);
        }
    }

    @Override
    public void processPageSelected(boolean selected, int fromPosition, int toPosition) {
        Object item = getItem();
        mControllerView.onPageSelected(selected, getVideoView(), item instanceof IBaseNews ? (IBaseNews) item : null,
                getViewHolderPosition(), fromPosition, toPosition);
    }

    @Override
    public boolean onBackPressed() {
        return mControllerView.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mControllerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mControllerView.onResume();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        mControllerView.unbindBaseNews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mControllerView.destroy();
    }
}
