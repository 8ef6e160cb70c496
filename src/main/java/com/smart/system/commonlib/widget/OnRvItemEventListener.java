package com.smart.system.commonlib.widget;

import android.view.View;

import java.util.Map;

/**
 * Events from the items of a list: clicks, exposures and named custom events, each with the item,
 * its position, a second index (view type or child position) and extra parameters.
 */
public interface OnRvItemEventListener {
    void onItemClick(View itemView, Object item, int position, int index, Map<String, Object> params);

    void onItemExposure(View itemView, Object item, int position, int index, Map<String, Object> params);

    void onCustomEvent(String eventName, View itemView, Object item, int position, int index, Map<String, Object> params);
}
