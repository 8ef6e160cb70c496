package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smart.system.infostream.common.glide.BlurTransformation;

import com.smart.system.infostream.databinding.SmartInfoNewsBigImgBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with the title over one big image; the image is also drawn blurred behind it.
 */
public class BigImgNewsHolder extends AbsNewsViewHolder {

    private final SmartInfoNewsBigImgBinding mBinding;

    public BigImgNewsHolder(Context context, SmartInfoNewsBigImgBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        String url = getImageUrl(news, 0);
        loadImage(mBinding.ivThumb, url);
        if (url != null) {
            Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 16))).into(mBinding.ivThumbBlur);
        } else {
            Glide.with(mContext).clear(mBinding.ivThumbBlur);
            mBinding.ivThumbBlur.setImageDrawable(null);
        }
        bindVideoViews(news, mBinding.btnVideoStart, mBinding.tvPlayDur);
    }
}
