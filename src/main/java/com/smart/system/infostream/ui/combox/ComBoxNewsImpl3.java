/*
 * Fills the bottom row of a news card with the author, an optional author avatar and, depending on
 * the item's news type, a play count or an update time. It also carries a close button that can be
 * toggled. inflate creates the binding that onBindViewHolder and onClick rely on. A delete flag
 * set before inflate is kept and applied there.
 */
package com.smart.system.infostream.ui.combox;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.smart.system.infostream.R;
import com.smart.system.infostream.baiducpu.FeedParseHelper;
import com.smart.system.infostream.databinding.SmartInfoComboxNews3Binding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsCardParams;

import com.bumptech.glide.Glide;

public class ComBoxNewsImpl3 extends ComBoxBaseView {

    private SmartInfoComboxNews3Binding mBinding;

    /**
     * The close button shows unless this is turned off; inflate reads it when it creates the
     * views.
     */
    private boolean mSupportDeleteEnabled = true;

    public ComBoxNewsImpl3(Context context) {
        super(context);
    }

    @Override
    public void inflate(Context context, ComBoxViewStub viewStub, NewsCardParams cardParams) {
        mBinding = SmartInfoComboxNews3Binding.inflate(LayoutInflater.from(context), viewStub);
        mBinding.comBoxMisLike.setVisibility(mSupportDeleteEnabled ? VISIBLE : GONE);
        mBinding.comBoxMisLike.setOnClickListener(this);

        // Card styling is optional: the color applies when set and the pixel size when positive,
        // on the author and count text only. The update-time text keeps its layout styling.
        if(cardParams != null){
            Integer iTextColor = cardParams.getPropertyTextColor();
            if(iTextColor != null){
                mBinding.comBoxAuthor.setTextColor(iTextColor);
                mBinding.comBoxReadCount.setTextColor(iTextColor);
            }
            int textSize = cardParams.getPropertyTextSize();
            if(textSize > 0){
                mBinding.comBoxAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mBinding.comBoxReadCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void onBindViewHolder(IBaseNews baseNews, int position) {
        mBinding.comBoxAuthor.setText(baseNews.getAuthor());
        // The count row shows only for news type 1, with the play label. Otherwise it is hidden
        // and its text cleared, so a recycled view keeps no count from its previous item.
        if (baseNews.getNewsType() == 1) {
            mBinding.comBoxReadCount.setVisibility(VISIBLE);
            String playText = FeedParseHelper.getFormatPlayCounts(baseNews.getPlayCounts(), "播放");
            mBinding.comBoxReadCount.setText(playText);
        } else {
            mBinding.comBoxReadCount.setVisibility(GONE);
            mBinding.comBoxReadCount.setText(null);
        }

        // The update time shows only for news type 0. The two checks are independent: type 1 gets
        // a count only, type 0 a time only, and any other type shows neither.
        if (baseNews.getNewsType() == 0) {
            String updateTime = FeedParseHelper.getTransformedDateString(baseNews.getNewsUpdateTime());
            mBinding.comBoxUpdateTime.setVisibility(VISIBLE);
            mBinding.comBoxUpdateTime.setText(updateTime);
        } else {
            mBinding.comBoxUpdateTime.setVisibility(GONE);
            mBinding.comBoxUpdateTime.setText(null);
        }

        String authorIconUrl = baseNews.getAuthorIconUrl();
        // The avatar shows only with an icon URL; the provider logo is set only inside this
        // branch, so without a URL it keeps its earlier state.
        if (!TextUtils.isEmpty(authorIconUrl)) {
            mBinding.comBoxAvatarContainer.setVisibility(View.VISIBLE);
            // RGB_565 halves bitmap memory compared with ARGB_8888 by dropping alpha.
            Glide.with(mContext).load(authorIconUrl).apply(new RequestOptions().priority(Priority.NORMAL).format(DecodeFormat.PREFER_RGB_565)).into(mBinding.comBoxAvatar);
            if (InfoNewsUtils.isYilan(baseNews)) {
                mBinding.comBoxCpLogo.setBackgroundResource(R.drawable.smart_info_ic_yilan_logo);
                mBinding.comBoxCpLogo.setVisibility(View.VISIBLE);
            } else {
                mBinding.comBoxCpLogo.setVisibility(View.GONE);
            }
        } else {
            mBinding.comBoxAvatarContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // After base click handling, a close-button tap is sent as a close event when a listener
        // exists.
        if (v == mBinding.comBoxMisLike) {
            if(mOnEventListener != null){
                mOnEventListener.onCustomEvent("click_btn_close", null);
            }
        }
    }

    public ComBoxNewsImpl3 setSupportDeleteEnabled(boolean supportDeleteEnabled) {
        // Unchanged values do nothing. Before inflate, only the flag is stored.
        if (mSupportDeleteEnabled != supportDeleteEnabled) {
            mSupportDeleteEnabled = supportDeleteEnabled;
            if (mBinding != null) {
                mBinding.comBoxMisLike.setVisibility(supportDeleteEnabled ? VISIBLE : GONE);
            }
        }
        return this;
    }

}
