package com.smart.system.infostream.ui.imgTxtDetail.vh;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailCollapsibleRvBinding;

/**
 * The folded part of an image-and-text detail: a list of its own whose height the page adapter
 * sets, so the collapsed page fills one screen. It does not scroll by itself.
 */
public class CollapsibleViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoImgtxtDetailCollapsibleRvBinding mBinding;

    public CollapsibleViewHolder(Context context, SmartInfoImgtxtDetailCollapsibleRvBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setNestedScrollingEnabled(false);
    }
}
