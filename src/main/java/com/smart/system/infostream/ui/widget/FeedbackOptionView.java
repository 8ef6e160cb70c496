/*
 * A settings-style feedback row: a horizontal bar with an icon, a title, a subtitle and an
 * optional arrow, laid out from the inflated item binding. Its initial icon, text and arrow come
 * from the XML styleable attributes. Callers can then change them through the setters. setIcon
 * first tries a bundled drawable for a known icon key and only falls back to loading the string
 * remotely through the image loader.
 */
package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.databinding.SmartInfoFeedbackItemViewBinding;

import imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class FeedbackOptionView extends LinearLayout {
    /**
     * Maps an icon string to a bundled drawable, so that these known keys render from local
     * resources without a network load. It is filled once in the static block and only read
     * afterwards.
     */
    final static Map<String, Integer> typeToIconDrawRes = new HashMap<>();

    static {
        typeToIconDrawRes.put("http://d.jijia-co.com/nav/20250212/lockimage/20250212/smart_info_ic_nointerest.png", R.drawable.smart_info_ic_nointerest);
        typeToIconDrawRes.put("http://d.jijia-co.com/nav/20250212/lockimage/20250212/smart_info_ic_norec.png", R.drawable.smart_info_ic_norec);
        typeToIconDrawRes.put("http://d.jijia-co.com/nav/20250212/lockimage/20250212/smart_info_ic_shield.png", R.drawable.smart_info_ic_shield);
        typeToIconDrawRes.put("http://d.jijia-co.com/nav/20250212/lockimage/20250212/smart_info_ic_report.png", R.drawable.smart_info_ic_report);
    }

    private SmartInfoFeedbackItemViewBinding mBinding;

    public FeedbackOptionView(Context context) {
        this(context, null);
    }

    /**
     * Null or empty input yields the report drawable, so a null string never reaches the remote
     * loader. An unknown non-empty string returns null, which tells setIcon to load it remotely.
     */
    private Integer getIconRes(String icon) {
        if (TextUtils.isEmpty(icon))
            return R.drawable.smart_info_ic_report;
        return typeToIconDrawRes.get(icon);
    }

    public void setIcon(String icon) {
        Integer iconRes = getIconRes(icon);
        if (iconRes != null) {
            mBinding.icon.setImageResource(iconRes);
        } else {
            // For a non-empty string not in the map, both error and fallback show the report
            // drawable, so the row never stays blank after a failed load.
            RequestBuilder<Drawable> iconRequest = ImageLoader.with(getContext()).load(icon);
            iconRequest.apply(
                    new RequestOptions()
                            .error(R.drawable.smart_info_ic_report)
                            .fallback(R.drawable.smart_info_ic_report))
                    .into(mBinding.icon);
        }
    }

    public FeedbackOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 24dp on the left, 20dp on the right and 10dp on the top and bottom,
        // converted to pixels for this context.
        final int padding10 = ViewUtils2.dp2px(context, 10);
        setPadding(
                ViewUtils2.dp2px(context, 24), padding10,
                ViewUtils2.dp2px(context, 20), padding10
        );
        // Inflates the item layout into this row; every later binding access depends on it, so it
        // must precede attribute handling.
        mBinding = SmartInfoFeedbackItemViewBinding.inflate(LayoutInflater.from(context), this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartInfoFeedbackOption);
        final Drawable drawable = ta.getDrawable(R.styleable.SmartInfoFeedbackOption_smart_info_icon);
        // The icon is made visible only when the attribute supplies a drawable. Otherwise its
        // visibility stays as the layout defines it.
        if (drawable != null) {
            mBinding.icon.setVisibility(View.VISIBLE);
            mBinding.icon.setImageDrawable(drawable);
        }
        mBinding.title.setText(ta.getString(R.styleable.SmartInfoFeedbackOption_smart_info_title));
        mBinding.subtitle.setText(ta.getString(R.styleable.SmartInfoFeedbackOption_smart_info_subtitle));
        // A missing arrow attribute defaults to false, hiding the arrow with GONE so it takes no
        // space.
        final boolean arrow = ta.getBoolean(R.styleable.SmartInfoFeedbackOption_smart_info_arrow, false);
        mBinding.arrow.setVisibility(arrow ? View.VISIBLE : View.GONE);
        // Recycled after the last attribute read. Any exception from recycling is ignored so
        // construction still completes.
        try {
            ta.recycle();
        } catch (Exception e) {
        }
    }

    public void setArrowEnable(boolean enable) {
        mBinding.arrow.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setSubTitle(String desc) {
        CallbackUtils.setText(mBinding.subtitle, desc);
    }

    public void setTitle(String title) {
        mBinding.title.setText(title);
    }
}
