package com.smart.system.infostream.search.detail.viewholder;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.smart.system.commonlib.module.rv.ItemData;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoSearchDetailRvImageBinding;

/**
 * An image of the search detail page (an ItemData holding the image url), shown at full width.
 */
public class ImageViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoSearchDetailRvImageBinding mBinding;

    public ImageViewHolder(Context context, SmartInfoSearchDetailRvImageBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
        mBinding.ivImage.setAdjustViewBounds(true);
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        Object data = item instanceof ItemData ? ((ItemData<?>) item).getData() : item;
        String url = data != null ? String.valueOf(data) : null;
        if (TextUtils.isEmpty(url)) {
            Glide.with(mContext).clear(mBinding.ivImage);
            mBinding.ivImage.setImageDrawable(null);
        } else {
            Glide.with(mContext).load(url).into(mBinding.ivImage);
        }
    }
}
