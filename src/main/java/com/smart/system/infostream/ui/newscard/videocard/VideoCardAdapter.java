package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.R;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.ui.newscard.viewholder.BaseViewHolderStrictVisibleAble;

import imageloader.ImageLoader;

import java.util.List;

/**
 * Adapter of the horizontal video card: portrait video cells of cardSize, and the "footer" data
 * entry as the last cell (one FooterViewHolder, made up front so it can be updated before
 * layout). A cell reports "exposure" each time the user really sees it, and its click.
 */
public class VideoCardAdapter extends BaseMultiItemAdapter {

    private static final int VIEW_TYPE_VIDEO = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private final Size mCardSize;
    private final FooterViewHolder mFooterViewHolder;

    public VideoCardAdapter(Context context, RecyclerView recyclerView, Size cardSize) {
        super(context);
        mCardSize = cardSize;
        setRecyclerView(recyclerView);
        View footerView = layoutInflater.inflate(R.layout.smart_info_video_card_footer, recyclerView, false);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, cardSize.getHeight()));
        mFooterViewHolder = new FooterViewHolder(context, footerView);
    }

    public FooterViewHolder getFooterViewHolder() {
        return mFooterViewHolder;
    }

    /** Inserts data at the data position index. */
    public void addData(int index, @Nullable List<InfoStreamNewsBean> data) {
        if (CallbackUtils.isEmpty(data)) {
            return;
        }
        int position = Math.max(0, Math.min(index, mData.size()));
        mData.addAll(position, data);
        notifyItemRangeInserted(toAdapterPosition(position), data.size());
    }

    @Override
    protected int getViewType(int dataPosition) {
        Object item = CallbackUtils.getSafely(mData, dataPosition);
        return item instanceof InfoStreamNewsBean ? VIEW_TYPE_VIDEO : VIEW_TYPE_FOOTER;
    }

    @Override
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            ViewParent vp = mFooterViewHolder.itemView.getParent();
            if (vp instanceof ViewGroup && vp != parent) {
                ((ViewGroup) vp).removeView(mFooterViewHolder.itemView);
            }
            return mFooterViewHolder;
        }
        if (viewType == VIEW_TYPE_VIDEO) {
            View view = layoutInflater.inflate(R.layout.smart_info_video_card_item, parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(mCardSize.getWidth(), mCardSize.getHeight()));
            return new VideoViewHolder(mContext, view);
        }
        return null;
    }

    static class VideoViewHolder extends BaseViewHolderStrictVisibleAble<Object> {

        private final ImageView mIvThumb;
        private final TextView mTvTitle;
        private final TextView mTvPlayCount;

        VideoViewHolder(Context context, @NonNull View itemView) {
            super(context, itemView);
            mIvThumb = itemView.findViewById(R.id.ivThumb);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
            mTvPlayCount = itemView.findViewById(R.id.tvPlayCount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            super.onBindViewHolder(item, position);
            if (!(item instanceof InfoStreamNewsBean)) {
                return;
            }
            InfoStreamNewsBean bean = (InfoStreamNewsBean) item;
            mTvTitle.setText(bean.getTitle());
            long playCounts = bean.getPlayCounts();
            if (playCounts > 0) {
                mTvPlayCount.setVisibility(View.VISIBLE);
                mTvPlayCount.setText(playCounts >= 10000
                        ? String.format("%.1f万次播放", playCounts / 10000f) : playCounts + "次播放");
            } else {
                mTvPlayCount.setVisibility(View.GONE);
            }
            String imageUrl = bean.getVThumbUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = CallbackUtils.getSafely(bean.getImages(), 0);
            }
            if (TextUtils.isEmpty(imageUrl)) {
                ImageLoader.with(getContext()).clear(mIvThumb);
                mIvThumb.setImageDrawable(null);
            } else {
                ImageLoader.with(getContext()).load(imageUrl).into(mIvThumb);
            }
        }

        @Override
        protected void onUserVisibleChanged(String tag, boolean isVisibleToUser) {
            super.onUserVisibleChanged(tag, isVisibleToUser);
            if (isVisibleToUser) {
                notifyCustomEvent("exposure", null);
            }
        }
    }
}
