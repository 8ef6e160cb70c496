package com.smart.sdk.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.uikit.R;
import com.smart.system.uikit.round.RoundFrameLayout;

/**
 * Container that clips its content (e.g. an ad view) to rounded corners; without a
 * uikit_cornerRadius attribute it uses uikit_round_default_radius.
 */
public class RoundViewContainer extends RoundFrameLayout {

    public RoundViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public RoundViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getCornerRadiusPx() <= 0) {
            setCornerRadiusPx(getResources().getDimension(R.dimen.uikit_round_default_radius));
        }
    }
}
