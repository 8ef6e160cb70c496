package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNews3ImgBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with the title over three images.
 */
public class ThreeImgNewsHolder extends AbsNewsViewHolder {

    private final SmartInfoNews3ImgBinding mBinding;

    public ThreeImgNewsHolder(Context context, SmartInfoNews3ImgBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        loadImage(mBinding.imageLeft, getImageUrl(news, 0));
        loadImage(mBinding.imageMid, getImageUrl(news, 1));
        loadImage(mBinding.imageRight, getImageUrl(news, 2));
        bindVideoViews(news, mBinding.btnVideoStart, mBinding.tvPlayDur);
    }
}
