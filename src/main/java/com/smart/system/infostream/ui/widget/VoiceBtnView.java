package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.smart.system.infostream.R;

/**
 * The read-aloud button of the detail page buttons: an icon that turns to its highlighted form
 * while the view is selected (reading).
 */
public class VoiceBtnView extends FrameLayout {

    private final ImageView mIcon;

    public VoiceBtnView(Context context) {
        this(context, null);
    }

    public VoiceBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIcon = new ImageView(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(mIcon, new LayoutParams(size, size, Gravity.CENTER));
        updateIcon();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateIcon();
    }

    private void updateIcon() {
        if (mIcon != null) {
            mIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    isSelected() ? R.drawable.smart_info_ic_read_text_selected : R.drawable.smart_info_ic_read_text));
        }
    }
}
