package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNewsImgTxtBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with one image on the left and the title on the right.
 */
public class ImgTxtNewsHolder extends AbsNewsViewHolder {

    private final SmartInfoNewsImgTxtBinding mBinding;

    public ImgTxtNewsHolder(Context context, SmartInfoNewsImgTxtBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        loadImage(mBinding.ivThumb, getImageUrl(news, 0));
        bindVideoViews(news, mBinding.btnVideoStart, mBinding.tvPlayDur);
    }
}
