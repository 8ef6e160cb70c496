package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNewsTopTxtBottomImgBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with the title above one small image.
 */
public class TopTxtBottomImgHolder extends AbsNewsViewHolder {

    private final SmartInfoNewsTopTxtBottomImgBinding mBinding;

    public TopTxtBottomImgHolder(Context context, SmartInfoNewsTopTxtBottomImgBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        loadImage(mBinding.ivThumb, getImageUrl(news, 0));
    }
}
