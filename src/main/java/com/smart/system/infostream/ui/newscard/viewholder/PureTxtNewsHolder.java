package com.smart.system.infostream.ui.newscard.viewholder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNewsPureTxtBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * News row with the title only.
 */
public class PureTxtNewsHolder extends AbsNewsViewHolder {

    private final SmartInfoNewsPureTxtBinding mBinding;

    public PureTxtNewsHolder(Context context, SmartInfoNewsPureTxtBinding binding, @Nullable MultiChannel multiChannel, @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        mBinding = binding;
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        // Title and combo box are bound by the base class.
    }
}
