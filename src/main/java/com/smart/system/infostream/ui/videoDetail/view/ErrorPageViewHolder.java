package com.smart.system.infostream.ui.videoDetail.view;

import android.content.Context;

import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoVideoDetailVhErrorPageBinding;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

/**
 * The list row that shows loading or a load error of the related news; the page drives the
 * error view it holds.
 */
public class ErrorPageViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoVideoDetailVhErrorPageBinding mBinding;

    public ErrorPageViewHolder(Context context, SmartInfoVideoDetailVhErrorPageBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
    }

    public NewsCardPagerErrorView getErrorView() {
        return mBinding.errorPage;
    }
}
