package com.smart.system.infostream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.uikit.widget.HeightWidthRatioHelper;

/**
 * The shared height/width ratio helper, measuring with a tag that names the view in the log.
 */
public class HeightWidthRatioHelper2 extends HeightWidthRatioHelper {

    public HeightWidthRatioHelper2(@NonNull Context context, @NonNull View view, @Nullable AttributeSet attrs) {
        super(context, view, attrs);
    }

    @Nullable
    public MeasureResult onMeasure(String tag, int widthMeasureSpec, int heightMeasureSpec) {
        MeasureResult result = onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (result != null && DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(tag, "onMeasure ratio[%.2f] %dx%d", getHeightWidthRatio(),
                    View.MeasureSpec.getSize(result.getWidthMeasureSpec()), View.MeasureSpec.getSize(result.getHeightMeasureSpec()));
        }
        return result;
    }
}
