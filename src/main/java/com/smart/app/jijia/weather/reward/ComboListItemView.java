/*
 * Draws one combo card through data binding: tag image, purchased badge, struck-through original
 * price and coupon price. setComboBean fills the card from a bean and reports a preferred combo to
 * the listener. markPreferred makes a combo preferred once and reports it, and refreshPreferred
 * only re-applies the flag to the binding. The listener and position are read when a report is
 * made, so they must be set before setComboBean, as ComboAdapter does.
 */
package com.smart.app.jijia.weather.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.smart.app.jijia.weather.databinding.ComboListItemBinding;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.Map;

import app.config.ConfigManager;

public class ComboListItemView extends LinearLayout {
    private ComboBean comboBean;
    private ComboListItemBinding binding;
    private ItemEventListener itemEventListener;
    /**
     * Stays -1 until setPosition is called, and is passed as it is to the listener.
     */
    private int position = -1;

    /**
     * Searches the user info held by ConfigManager for an entry whose comboId equals the bean's
     * id. It returns the first match, or null when there is no user info, no combo list or no
     * match.
     */
    public static UserInfo.UserCombo findUserCombo(ComboBean comboBean) {
        UserInfo userInfo = ConfigManager.getInstance().getUserInfo();
        if (userInfo == null || userInfo.userComboList == null) {
            return null;
        }
        for (UserInfo.UserCombo userCombo : userInfo.userComboList) {
            if (userCombo.comboId == comboBean.id) {
                return userCombo;
            }
        }
        return null;
    }

    public interface ItemEventListener {
        void onItemEvent(View view, Object data, int position, boolean end);

        void onCustomEvent(String event, Map<String, Object> args);
    }

    public ComboListItemView(Context context) {
        super(context);
        initView(context);
    }

    public ComboListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ComboListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout into this view and gives the layout's binding access to this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.combo_list_item, this, true);
        binding.setView(this);
        // These padding values are raw pixels.
        binding.purchasedTag.setPadding(8,3,8,3);
    }

    public void setComboBean(ComboBean comboBean) {
        this.comboBean = comboBean;
        binding.setComboBean(comboBean);
        binding.setPreferred(comboBean.preferred);
        if (comboBean.tagUrl != null) {
            // The loaded tag is shown centered inside the image view, scaled down to fit but never
            // scaled up.
            Glide.with(getContext()).load(comboBean.tagUrl).into(new ImageViewTarget<Drawable>(binding.tagImage) {
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    if (resource != null) {
                        int height = resource.getIntrinsicHeight();
                        int width = resource.getIntrinsicWidth();
                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        view.setImageDrawable(resource);
                    }
                }
            });
        } else {
            // When the bean has no tagUrl, clearing cancels any pending load into this recycled
            // view, so a tag from an earlier bean cannot arrive later.
            Glide.with(getContext()).clear(binding.tagImage);
            binding.tagImage.setImageDrawable(null);
        }
        // The tag image is shown only when tagUrl is set.
        binding.tagImage.setVisibility(comboBean.tagUrl != null ? VISIBLE : GONE);

        // The purchased badge shows whenever the user has a matching combo entry.
        UserInfo.UserCombo userCombo = findUserCombo(comboBean);
        if (userCombo != null) {
            binding.purchasedTag.setVisibility(VISIBLE);
        } else {
            binding.purchasedTag.setVisibility(GONE);
        }
        // A preferred bean is reported on every bind, so each rebind reports it again.
        if (comboBean.preferred && itemEventListener != null) {
            itemEventListener.onItemEvent(this, comboBean, position, false);
        }
        // Prices are stored in hundredths. The original price switches to decimal form when
        // dividing by 100 leaves a fraction, so 1990 becomes "¥19.9".
        String price = "¥ " + comboBean.price / 100;
        if ((comboBean.price / 100f % 1) != 0 && (comboBean.price / 100f % 1.0f) != 0.0 && (comboBean.price / 100f % 1.0) != 0.0) {
            price = "¥" + (comboBean.price / 100f);
        }
        SpannableString spanString = new SpannableString(price);
        // The strike-through covers the whole price text.
        spanString.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.originalPrice.setText(spanString);
        // The coupon price shows decimals only when it has a fraction: 1990 gives "¥19.9", and
        // 2000 gives "¥20" through the int cast.
        float price2 = (comboBean.couponPrice / 100f);
        if ((price2 % 1) != 0 && (price2 % 1.0f) != 0.0 && (price2 % 1.0) != 0.0) {
            binding.couponPrice.setText("¥" + (comboBean.couponPrice / 100f));
        } else {
            binding.couponPrice.setText("¥" + (int)price2);
        }


    }

    /**
     * Returns early for an already preferred combo, so repeated calls report it only once.
     */
    public void markPreferred() {
        if (comboBean.preferred) {
            return;
        }
        comboBean.preferred = true;
        if (itemEventListener != null) {
            itemEventListener.onItemEvent(this, comboBean, position, false);
        }
        binding.setPreferred(true);
    }

    public void refreshPreferred(){
        binding.setPreferred(comboBean.preferred);
    }

    public ComboBean getComboBean() {
        return comboBean;
    }

    public void setOnRvItemEventListener(ItemEventListener listener) {
        itemEventListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
