package com.smart.system.infostream.ui.imgTxtDetail.vh;

import android.content.Context;

import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoImgtxtDetailReadMoreBinding;

/**
 * The "read more" row under the folded text; a click on its button is the row's click, which the
 * page answers by unfolding.
 */
public class ReadMoreViewHolder extends BaseViewHolder<Object> {

    public ReadMoreViewHolder(Context context, SmartInfoImgtxtDetailReadMoreBinding binding) {
        super(context, binding.getRoot());
        binding.btnReadMore.setOnClickListener(v -> notifyItemClick(null));
    }
}
