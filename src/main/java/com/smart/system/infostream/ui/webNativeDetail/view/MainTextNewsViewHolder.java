package com.smart.system.infostream.ui.webNativeDetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNewsPureTxt2Binding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.newscard.viewholder.AbsNewsViewHolder;

/**
 * The news card under the web text of a native web detail. It stays hidden (no height) until the
 * text is fully unfolded and the page calls setVisible(true).
 */
public class MainTextNewsViewHolder extends AbsNewsViewHolder {

    public MainTextNewsViewHolder(Context context, SmartInfoNewsPureTxt2Binding binding, @Nullable MultiChannel multiChannel,
                                  @Nullable NewsCardParams cardParams) {
        super(context, binding.getRoot(), binding.tvTitle, binding.comBox, multiChannel, cardParams);
        setVisible(false);
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null) {
            lp.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(lp);
        }
    }

    @Override
    protected void onBindNews(IBaseNews news, int position) {
        // Title and combo box are bound by the base class.
    }
}
