package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.combox.ComBoxBaseView;
import com.smart.system.infostream.ui.combox.ComBoxViewStub;

import java.util.List;
import java.util.Locale;

/**
 * Common part of the news rows: title styled by the NewsCardParams, the combo box (author, counts,
 * dislike) under it, images loaded with Glide. A click on the row goes to the adapter's listener.
 */
public abstract class AbsNewsViewHolder extends BaseViewHolderStrictVisibleAble<Object> {

    @Nullable
    protected final MultiChannel mMultiChannel;
    @Nullable
    protected final NewsCardParams mCardParams;
    protected final TextView mTvTitle;
    protected final ComBoxViewStub mComBoxViewStub;
    @Nullable
    protected ComBoxBaseView mComBoxView;

    public AbsNewsViewHolder(Context context, @NonNull View itemView, TextView tvTitle, ComBoxViewStub comBoxViewStub,
                             @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, itemView);
        mMultiChannel = multiChannel;
        mCardParams = cardParams;
        mTvTitle = tvTitle;
        mComBoxViewStub = comBoxViewStub;
        itemView.setOnClickListener(this);
        applyCardParams();
    }

    private void applyCardParams() {
        NewsCardParams params = mCardParams;
        if (params == null) {
            return;
        }
        if (params.getTitleTextSize() > 0) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getTitleTextSize());
        }
        if (params.getTitleTextColor() != null) {
            mTvTitle.setTextColor(params.getTitleTextColor());
        }
        if (params.getTitleMaxLines() > 0) {
            mTvTitle.setMaxLines(params.getTitleMaxLines());
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
        mTvTitle.setLineSpacing(params.getTitleLineSpacingExtra(), 1.0f);
        Rect padding = params.getNewsLayoutPadding();
        if (padding != null) {
            itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
    }

    /**
     * Puts the combo box under the title; its events are passed on as custom events of this row.
     */
    public AbsNewsViewHolder setComBoxView(@Nullable ComBoxBaseView comBoxView) {
        mComBoxView = comBoxView;
        mComBoxViewStub.setComBoxView(comBoxView, mCardParams);
        if (comBoxView != null) {
            comBoxView.setOnEventListener(new ComBoxBaseView.OnEventListener() {
                @Override
                public void onCustomEvent(String event, @Nullable Object data) {
                    notifyCustomEvent(event, null);
                }
            });
        }
        return this;
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        if (!(item instanceof IBaseNews)) {
            return;
        }
        IBaseNews news = (IBaseNews) item;
        mTvTitle.setText(news.getTitle());
        if (mComBoxView != null) {
            mComBoxView.onBindViewHolder(news, position);
        }
        onBindNews(news, position);
    }

    protected abstract void onBindNews(IBaseNews news, int position);

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (mComBoxView != null) {
            mComBoxView.onViewRecycled();
        }
    }

    /**
     * The index-th image of the news; a video without images falls back to its cover.
     */
    @Nullable
    protected static String getImageUrl(IBaseNews news, int index) {
        if (news instanceof InfoStreamNewsBean) {
            List<String> images = ((InfoStreamNewsBean) news).getImages();
            if (images != null && index < images.size()) {
                return images.get(index);
            }
        }
        return index == 0 ? news.getVThumbUrl() : null;
    }

    protected void loadImage(@Nullable ImageView imageView, @Nullable String url) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(mContext).load(url).into(imageView);
    }

    protected static boolean isVideo(IBaseNews news) {
        return !TextUtils.isEmpty(news.getVideoUrl());
    }

    /**
     * Shows the play button and the duration ("m:ss", the API gives seconds) of a video news.
     */
    protected static void bindVideoViews(IBaseNews news, @Nullable View btnVideoStart, @Nullable TextView tvPlayDur) {
        boolean video = isVideo(news);
        if (btnVideoStart != null) {
            btnVideoStart.setVisibility(video ? View.VISIBLE : View.GONE);
        }
        if (tvPlayDur != null) {
            long seconds = news instanceof InfoStreamNewsBean ? ((InfoStreamNewsBean) news).getVideoDuration() : 0;
            if (video && seconds > 0) {
                tvPlayDur.setText(formatDuration(seconds));
                tvPlayDur.setVisibility(View.VISIBLE);
            } else {
                tvPlayDur.setVisibility(View.GONE);
            }
        }
    }

    static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
