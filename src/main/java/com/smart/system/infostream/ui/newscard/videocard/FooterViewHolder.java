package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.R;

/**
 * The last cell of the horizontal video card: a vertical hint ("左滑查看更多", "松手查看更多",
 * "正在加载更多内容") and an arrow that follows the over-scroll past the end of the list.
 */
public class FooterViewHolder extends BaseViewHolder<Object> {

    private final TextView mTvIndicator;
    private final TextView mTvText;

    public FooterViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
        mTvIndicator = itemView.findViewById(R.id.tvIndicator);
        mTvText = itemView.findViewById(R.id.tvFooterText);
    }

    /**
     * progress is the over-scroll as a share of the distance that opens more (1 = reached): the
     * arrow moves left with it and turns round once it is reached.
     */
    public void setIndicatorProgress(float progress) {
        float p = Math.max(0f, Math.min(1f, progress));
        mTvIndicator.setTranslationX(-p * mTvIndicator.getWidth());
        mTvIndicator.setRotation(p >= 1f ? 180f : 0f);
    }

    /**
     * @param visible       whether the footer shows at all
     * @param showIndicator whether the arrow shows (only when swiping on opens more)
     * @param text          the hint, one character a line
     */
    public void updateUi(boolean visible, boolean showIndicator, String text) {
        itemView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mTvIndicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        mTvText.setText(text);
    }
}
