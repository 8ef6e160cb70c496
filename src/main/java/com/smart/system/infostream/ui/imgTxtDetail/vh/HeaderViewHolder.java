package com.smart.system.infostream.ui.imgTxtDetail.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.smart.system.commonlib.module.rv.ItemData;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailHeaderBinding;
import com.smart.system.infostream.entity.IBaseNews;

/**
 * Head of an image-and-text detail: title, author with avatar, and publishing time of the news
 * (the item, or the data of an ItemData).
 */
public class HeaderViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoImgtxtDetailHeaderBinding mBinding;

    public HeaderViewHolder(Context context, SmartInfoImgtxtDetailHeaderBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        Object data = item instanceof ItemData ? ((ItemData<?>) item).getData() : item;
        if (!(data instanceof IBaseNews)) {
            return;
        }
        IBaseNews news = (IBaseNews) data;
        mBinding.tvTitle.setText(news.getTitle());
        mBinding.tvAuthor.setText(news.getAuthor());
        mBinding.tvTime.setText(news.getNewsUpdateTime());
        mBinding.tvTime.setVisibility(TextUtils.isEmpty(news.getNewsUpdateTime()) ? View.GONE : View.VISIBLE);
        String avatar = news.getAuthorIconUrl();
        if (TextUtils.isEmpty(avatar)) {
            mBinding.ivAvatar.setVisibility(View.GONE);
        } else {
            mBinding.ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(avatar).into(mBinding.ivAvatar);
        }
    }
}
