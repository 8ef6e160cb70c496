package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNewsTxtImgBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with the title on the left and one image on the right.
 */
public class TxtImgNewsHolder extends AbsNewsViewHolder {

    private final SmartInfoNewsTxtImgBinding mBinding;

    public TxtImgNewsHolder(Context context, SmartInfoNewsTxtImgBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        loadImage(mBinding.ivThumb, getImageUrl(news, 0));
        bindVideoViews(news, mBinding.btnVideoStart, mBinding.tvPlayDur);
    }
}
