/*
 * Fills a text-image card's bottom row with the author (or a fixed fallback label), an optional
 * author avatar, a formatted update time, a close button and, when enabled, a voice button.
 * inflate builds the binding the other methods rely on and decides whether the voice button is
 * wired. updateVoiceState and setSupportVoice later swap that button's icon and visibility. Taps
 * on the voice and close buttons become named custom events for the event listener.
 */
package com.smart.system.infostream.ui.combox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.smart.system.infostream.R;
import com.smart.system.infostream.baiducpu.FeedParseHelper;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoComboxTxtImgBinding;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsCardParams;

import com.bumptech.glide.Glide;

public class ComBoxTxtImgImpl extends ComBoxBaseView {

    private SmartInfoComboxTxtImgBinding mBinding;

    public ComBoxTxtImgImpl(Context context) {
        super(context);
    }

    @Override
    public void inflate(Context context, ComBoxViewStub viewStub, NewsCardParams cardParams) {
        mBinding = SmartInfoComboxTxtImgBinding.inflate(LayoutInflater.from(context), viewStub);
        mBinding.comBoxMisLike.setOnClickListener(this);

        if (cardParams != null) {
            // The voice button gets its click handler, idle icon and visibility only when the
            // widget enables list-page voice.
            if(cardParams.getWidgetParams().isListPageVoiceEnabled()){
                mBinding.btnVoice.setOnClickListener(this);
                mBinding.btnVoice.setImageDrawable(mReadTextDrawable);
                mBinding.btnVoice.setVisibility(VISIBLE);
            }

            // Optional styling for the author and update-time text: the color applies when set,
            // and the pixel size when positive.
            Integer iTextColor = cardParams.getPropertyTextColor();
            if(iTextColor != null){
                mBinding.comBoxTvAuthor.setTextColor(iTextColor);
                mBinding.comBoxUpdateTime.setTextColor(iTextColor);
            }
            int textSize = cardParams.getPropertyTextSize();
            if(textSize > 0){
                mBinding.comBoxTvAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mBinding.comBoxUpdateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        // Cancels any pending avatar load and drops the image, so a reused row neither shows the
        // old avatar nor receives a late result.
        Glide.with(mContext).clear(mBinding.comBoxAvatar);
        mBinding.comBoxAvatar.setImageDrawable(null);
    }

    @Override
    public void onBindViewHolder(IBaseNews baseNews, int position) {
        // A null or empty author falls back to a fixed label, so the author text is never blank.
        if (!TextUtils.isEmpty(baseNews.getAuthor())) {
            mBinding.comBoxTvAuthor.setText(baseNews.getAuthor());
        } else {
            mBinding.comBoxTvAuthor.setText("精选推荐");
        }
        String authorIconUrl = baseNews.getAuthorIconUrl();
        // The avatar shows only with an icon URL and is decoded as two-byte RGB_565 pixels. The
        // provider logo is set only in this branch.
        if (!TextUtils.isEmpty(authorIconUrl)) {
            mBinding.comBoxAvatarContainer.setVisibility(View.VISIBLE);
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
        String time = FeedParseHelper.getTransformedDateString(baseNews.getNewsUpdateTime());
        CommonUtils.setTextVisibility(mBinding.comBoxUpdateTime, time);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Voice is checked before close. Each tap emits at most one named event, and none when no
        // listener is set.
        if(v == mBinding.btnVoice){
            if(mOnEventListener != null){
                mOnEventListener.onCustomEvent("click_btn_voice", null);
            }
        }else if (v == mBinding.comBoxMisLike) {
            if(mOnEventListener != null){
                mOnEventListener.onCustomEvent("click_btn_close", null);
            }
        }
    }

    @Override
    public void updateVoiceState(Drawable normalDrawable, boolean isPlayVoice) {
        // Shows the selected icon while voice plays and the idle icon otherwise.
        mBinding.btnVoice.setImageDrawable(isPlayVoice ? mReadTextSelectedDrawable : mReadTextDrawable);
    }

    @Override
    public void setSupportVoice(boolean fromList) {
        // Visibility follows the flag directly and overrides whatever inflate set.
        if (fromList) {
            mBinding.btnVoice.setVisibility(VISIBLE);
        } else {
            mBinding.btnVoice.setVisibility(GONE);
        }
    }
}
