package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNews2ImgBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with the title over two images side by side.
 */
public class DoubleImgNewsHolder extends AbsNewsViewHolder {

    private final SmartInfoNews2ImgBinding mBinding;

    public DoubleImgNewsHolder(Context context, SmartInfoNews2ImgBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        loadImage(mBinding.imageLeft, getImageUrl(news, 0));
        loadImage(mBinding.imageRight, getImageUrl(news, 1));
    }
}
