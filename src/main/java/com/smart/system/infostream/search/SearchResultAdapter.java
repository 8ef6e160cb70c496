package com.smart.system.infostream.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoNews3ImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsBigImgBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsPureTxtBinding;
import com.smart.system.infostream.databinding.SmartInfoNewsTxtImgBinding;
import com.smart.system.infostream.search.data.SearchResultItemBean;

import java.util.List;

/**
 * The search result list, paged with a load-more row. Each result is shown in the card of its
 * layout type with the searched characters of its title marked. A result reports "exposure" when
 * its card is attached and a click when tapped. Other items (such as ad places with no ad) take no
 * room.
 */
public class SearchResultAdapter extends BaseMultiItemAdapter {

    /** Colour of the searched characters in titles. */
    private static final int KEYWORD_COLOR = 0xFFF53F3F;

    public SearchResultAdapter(Context context) {
        super(context, true);
    }

    @Override
    protected int getViewType(int dataPosition) {
        Object item = mData.get(dataPosition);
        if (item instanceof SearchResultItemBean) {
            return ((SearchResultItemBean) item).getLayoutType();
        }
        return super.getViewType(dataPosition);
    }

    @Override
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SearchResultItemBean.LAYOUT_PURE_TXT: {
                SmartInfoNewsPureTxtBinding binding = SmartInfoNewsPureTxtBinding.inflate(layoutInflater, parent, false);
                return new ResultViewHolder(mContext, binding, binding.tvTitle, null, null);
            }
            case SearchResultItemBean.LAYOUT_TXT_IMG: {
                SmartInfoNewsTxtImgBinding binding = SmartInfoNewsTxtImgBinding.inflate(layoutInflater, parent, false);
                binding.tvPlayDur.setVisibility(View.GONE);
                return new ResultViewHolder(mContext, binding, binding.tvTitle, new ImageView[]{binding.ivThumb}, binding.btnVideoStart);
            }
            case SearchResultItemBean.LAYOUT_BIG_IMG: {
                SmartInfoNewsBigImgBinding binding = SmartInfoNewsBigImgBinding.inflate(layoutInflater, parent, false);
                binding.tvPlayDur.setVisibility(View.GONE);
                binding.ivThumbBlur.setVisibility(View.GONE);
                return new ResultViewHolder(mContext, binding, binding.tvTitle, new ImageView[]{binding.ivThumb}, binding.btnVideoStart);
            }
            case SearchResultItemBean.LAYOUT_THREE_IMG: {
                SmartInfoNews3ImgBinding binding = SmartInfoNews3ImgBinding.inflate(layoutInflater, parent, false);
                binding.tvPlayDur.setVisibility(View.GONE);
                return new ResultViewHolder(mContext, binding, binding.tvTitle,
                        new ImageView[]{binding.imageLeft, binding.imageMid, binding.imageRight}, binding.btnVideoStart);
            }
            default:
                return null;
        }
    }

    /**
     * The title with every run of searched characters in KEYWORD_COLOR (see
     * SearchUtils.findSameSegments).
     */
    static CharSequence markKeyWord(@Nullable String title, @Nullable String keyWord) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        List<int[]> segments = SearchUtils.findSameSegments(title, keyWord);
        if (segments == null || segments.isEmpty()) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        for (int[] segment : segments) {
            text.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), segment[0], segment[1] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    static class ResultViewHolder extends BaseViewHolder<Object> {
        private final TextView mTvTitle;
        @Nullable
        private final ImageView[] mImages;
        @Nullable
        private final View mVideoMark;

        ResultViewHolder(Context context, ViewBinding binding, TextView tvTitle, @Nullable ImageView[] images, @Nullable View videoMark) {
            super(context, binding.getRoot());
            mTvTitle = tvTitle;
            mImages = images;
            mVideoMark = videoMark;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            super.onBindViewHolder(item, position);
            SearchResultItemBean bean = (SearchResultItemBean) item;
            mTvTitle.setText(markKeyWord(bean.getTitle(), bean.getKeyWord()));
            if (mVideoMark != null) {
                mVideoMark.setVisibility(bean.getNewsType() == 1 ? View.VISIBLE : View.GONE);
            }
            if (mImages != null) {
                List<String> urls = bean.getImages();
                for (int i = 0; i < mImages.length; i++) {
                    String url = urls != null && i < urls.size() ? urls.get(i) : (i == 0 ? bean.getCoverUrl() : null);
                    if (TextUtils.isEmpty(url)) {
                        Glide.with(mContext).clear(mImages[i]);
                        mImages[i].setImageDrawable(null);
                    } else {
                        Glide.with(mContext).load(url).into(mImages[i]);
                    }
                }
            }
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            notifyCustomEvent("exposure", null);
        }
    }
}
