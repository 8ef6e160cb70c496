package com.smart.system.infostream.ui.imgTxtDetail.vh;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.smart.system.commonlib.module.rv.ItemData;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailHtmltextBinding;

/**
 * One piece of an image-and-text body: a paragraph of html text, or an image when the piece is
 * an image address (http/https). The piece is the item or the data of an ItemData.
 */
public class ImgTxtViewHolder extends BaseViewHolder<Object> {

    private final SmartInfoImgtxtDetailHtmltextBinding mBinding;

    public ImgTxtViewHolder(Context context, SmartInfoImgtxtDetailHtmltextBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        Object data = item instanceof ItemData ? ((ItemData<?>) item).getData() : item;
        String piece = data == null ? "" : data.toString().trim();
        if (piece.startsWith("http://") || piece.startsWith("https://")) {
            mBinding.tvContent.setVisibility(View.GONE);
            mBinding.ivImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(piece).into(mBinding.ivImage);
        } else {
            mBinding.ivImage.setVisibility(View.GONE);
            mBinding.tvContent.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(Html.fromHtml(piece, Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
