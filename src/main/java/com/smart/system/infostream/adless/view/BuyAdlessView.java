package com.smart.system.infostream.adless.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smart.system.infostream.adless.AdlessUtils;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.system.infostream.adless.bean.UserComboBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The purchase panel: the combos on sale, the way to pay, the buy button and a close button.
 * The user's current right, if any, is shown above the combos.
 */
public class BuyAdlessView extends FrameLayout {

    public static final int PAY_TYPE_WEIXIN = 1;
    public static final int PAY_TYPE_ZHIFUBAO = 2;

    private final TextView mUserComboText;
    private final RadioGroup mComboGroup;
    private final RadioGroup mPayTypeGroup;
    private final List<ComboBean> mComboBeans = new ArrayList<>();
    @Nullable
    private OnEventListener mOnEventListener;

    public BuyAdlessView(Context context) {
        this(context, null);
    }

    public BuyAdlessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyAdlessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        content.setBackground(bg);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> {
            if (mOnEventListener != null) {
                mOnEventListener.onClose();
            }
        });
        content.addView(close);

        TextView title = new TextView(context);
        title.setText("开通无广告纯净版");
        title.setTextColor(0xff222222);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        content.addView(title);

        mUserComboText = new TextView(context);
        mUserComboText.setTextColor(0xff888888);
        mUserComboText.setVisibility(GONE);
        content.addView(mUserComboText);

        mComboGroup = new RadioGroup(context);
        mComboGroup.setPadding(0, pad / 2, 0, pad / 2);
        content.addView(mComboGroup);

        mPayTypeGroup = new RadioGroup(context);
        mPayTypeGroup.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton weixin = new RadioButton(context);
        weixin.setId(PAY_TYPE_WEIXIN);
        weixin.setText("微信支付");
        mPayTypeGroup.addView(weixin);
        RadioButton zhifubao = new RadioButton(context);
        zhifubao.setId(PAY_TYPE_ZHIFUBAO);
        zhifubao.setText("支付宝");
        mPayTypeGroup.addView(zhifubao);
        mPayTypeGroup.check(PAY_TYPE_WEIXIN);
        content.addView(mPayTypeGroup);

        Button buy = new Button(context);
        buy.setText("立即开通");
        buy.setOnClickListener(v -> {
            int index = mComboGroup.getCheckedRadioButtonId();
            if (mOnEventListener != null && index >= 0 && index < mComboBeans.size()) {
                mOnEventListener.onApply(mPayTypeGroup.getCheckedRadioButtonId(), mComboBeans.get(index));
            }
        });
        content.addView(buy, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setComboBeanList(@Nullable List<ComboBean> comboBeans) {
        mComboBeans.clear();
        mComboGroup.removeAllViews();
        if (comboBeans == null) {
            return;
        }
        for (ComboBean bean : comboBeans) {
            if (bean == null) {
                continue;
            }
            RadioButton button = new RadioButton(getContext());
            button.setId(mComboBeans.size());
            String text = String.format(Locale.CHINA, "%s  ¥%.2f", bean.getName(), bean.getCouponPrice() / 100f);
            if (bean.getPrice() > bean.getCouponPrice()) {
                text += String.format(Locale.CHINA, "（原价¥%.2f）", bean.getPrice() / 100f);
            }
            if (!TextUtils.isEmpty(bean.getTag())) {
                text += "  " + bean.getTag();
            }
            button.setText(text);
            mComboBeans.add(bean);
            mComboGroup.addView(button);
        }
        if (!mComboBeans.isEmpty()) {
            mComboGroup.check(0);
        }
    }

    public void setUserComboBeanList(@Nullable List<UserComboBean> userComboBeans) {
        String date = AdlessUtils.getExpirationDateString(userComboBeans);
        if (TextUtils.isEmpty(date)) {
            mUserComboText.setVisibility(GONE);
        } else {
            mUserComboText.setText("权益到期日期：" + date);
            mUserComboText.setVisibility(VISIBLE);
        }
    }

    public void setOnEventListener(@Nullable OnEventListener listener) {
        mOnEventListener = listener;
    }

    /** What the user does on the panel. */
    public abstract static class OnEventListener {
        /** The buy button with the chosen combo; payType is PAY_TYPE_WEIXIN or PAY_TYPE_ZHIFUBAO. */
        public void onApply(int payType, ComboBean comboBean) {
        }

        public void onClose() {
        }
    }
}
