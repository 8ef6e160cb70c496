/*
 * Fills the bottom row of a news card with the author name, a formatted read count and an optional
 * author avatar, plus a close button whose visibility can be toggled. inflate must run before
 * onBindViewHolder or onClick, since it creates the binding both use. setSupportDeleteEnabled may
 * be called before or after inflate, because the flag is kept and applied there.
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
import com.smart.system.infostream.databinding.SmartInfoComboxNews2Binding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsCardParams;

import com.bumptech.glide.Glide;

public class ComBoxNewsImpl2 extends ComBoxBaseView {

    private SmartInfoComboxNews2Binding mBinding;

    /**
     * Defaults to showing the close button; inflate reads it, and setSupportDeleteEnabled changes
     * it.
     */
    private boolean mSupportDeleteEnabled = true;

    public ComBoxNewsImpl2(Context context) {
        super(context);
    }

    @Override
    public void inflate(Context context, ComBoxViewStub viewStub, NewsCardParams cardParams) {
        mBinding = SmartInfoComboxNews2Binding.inflate(LayoutInflater.from(context), viewStub);
        mBinding.comBoxMisLike.setVisibility(mSupportDeleteEnabled ? VISIBLE : GONE);
        mBinding.comBoxMisLike.setOnClickListener(this);

        // Card styling is optional: the color applies only when set, and the size, in pixels, only
        // when positive, to both the author and read-count text.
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
        // The play count is formatted by the shared helper together with the read label.
        String readText = FeedParseHelper.getFormatPlayCounts(baseNews.getPlayCounts(), "阅读");
        mBinding.comBoxReadCount.setText(readText);
        String authorIconUrl = baseNews.getAuthorIconUrl();
        // The avatar row appears only with an icon URL. The provider logo is updated only in that
        // branch, so without a URL its visibility stays as the last bind left it.
        if (!TextUtils.isEmpty(authorIconUrl)) {
            mBinding.comBoxAvatarContainer.setVisibility(View.VISIBLE);
            // RGB_565 decoding uses two bytes per pixel instead of four and drops alpha, which
            // keeps avatar bitmaps small in a scrolling list.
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
        // Base handling runs first; a tap on the close button then reports a close event to the
        // event listener, if one is set.
        super.onClick(v);

        if (v == mBinding.comBoxMisLike) {
            if(mOnEventListener != null){
                mOnEventListener.onCustomEvent("click_btn_close", null);
            }
        }
    }

    public ComBoxNewsImpl2 setSupportDeleteEnabled(boolean supportDeleteEnabled) {
        // Only a real change is applied; before inflate, just the flag is stored. Returning this
        // allows chained calls.
        if (mSupportDeleteEnabled != supportDeleteEnabled) {
            mSupportDeleteEnabled = supportDeleteEnabled;
            if (mBinding != null) {
                mBinding.comBoxMisLike.setVisibility(supportDeleteEnabled ? VISIBLE : GONE);
            }
        }
        return this;
    }

}
