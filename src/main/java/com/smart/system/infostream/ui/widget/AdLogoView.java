package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.smart.system.infostream.R;

/**
 * The small "ad" mark of a native ad card; shows the default ad logo unless an image is set.
 */
public class AdLogoView extends AppCompatImageView {

    public AdLogoView(Context context) {
        this(context, null);
    }

    public AdLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getDrawable() == null) {
            setImageResource(R.drawable.smart_info_ad_logo);
        }
    }
}
