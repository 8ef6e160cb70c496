package com.smart.system.infostream.search.detail.viewholder;

import android.content.Context;

import com.smart.system.commonlib.module.rv.ItemData;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoSearchDetailRvTextBinding;

/**
 * A text paragraph of the search detail page (an ItemData holding the text).
 */
public class TxtViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoSearchDetailRvTextBinding mBinding;

    public TxtViewHolder(Context context, SmartInfoSearchDetailRvTextBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        Object data = item instanceof ItemData ? ((ItemData<?>) item).getData() : item;
        mBinding.tvContent.setText(data != null ? String.valueOf(data) : null);
    }
}
