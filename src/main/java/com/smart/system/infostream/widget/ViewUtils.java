package com.smart.system.infostream.widget;

import android.content.Context;

public class ViewUtils {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
