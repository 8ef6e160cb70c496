package com.smart.system.infostream.module.draw.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.entity.BaseNewsTempData;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.view.VideoPlayerView;

/**
 * Pages of the draw pager, one video news each. The news the user entered from (tagged
 * "enterPosition") always gets the one enter page, which plays with the handed-over player; all
 * other news get pages sharing the pager's player.
 */
public class DrawViewPagerAdapter extends BaseMultiItemAdapter {

    private static final int VIEW_TYPE_VIDEO = 1;
    private static final int VIEW_TYPE_ENTER = 2;

    private final VideoPlayerView mVideoView;
    private final DrawWidgetConfigBean mConfigBean;
    private final DrawVideoEnterViewHolder mEnterViewHolder;
    private int mCurrentItem = -1;

    public DrawViewPagerAdapter(Context context, VideoPlayerView videoView, DrawWidgetConfigBean configBean) {
        super(context);
        mVideoView = videoView;
        mConfigBean = configBean;
        mEnterViewHolder = new DrawVideoEnterViewHolder(context, videoView, configBean);
    }

    public DrawVideoEnterViewHolder getEnterViewHolder() {
        return mEnterViewHolder;
    }

    /**
     * Inserts a news at the data position (clamped to the list).
     */
    public void addData(IBaseNews news, int position) {
        int index = Math.max(0, Math.min(position, mData.size()));
        mData.add(index, news);
        notifyItemInserted(toAdapterPosition(index));
    }

    public void setViewPagerCurrentItem(int position) {
        mCurrentItem = position;
    }

    @Override
    protected int getViewType(int dataPosition) {
        Object item = mData.get(dataPosition);
        if (item instanceof InfoStreamNewsBean) {
            BaseNewsTempData tempData = ((InfoStreamNewsBean) item).getTempData();
            if (tempData != null && Boolean.TRUE.equals(tempData.getExtras().get("enterPosition"))) {
                return VIEW_TYPE_ENTER;
            }
        }
        return VIEW_TYPE_VIDEO;
    }

    @Override
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ENTER) {
            ViewUtils2.removeFromParent(mEnterViewHolder.itemView);
            return mEnterViewHolder;
        }
        return new DrawVideoEnterViewHolder(mContext, mVideoView, mConfigBean);
    }
}
