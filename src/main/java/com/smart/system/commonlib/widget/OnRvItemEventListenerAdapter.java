package com.smart.system.commonlib.widget;

import android.view.View;

import java.util.Map;

/**
 * An OnRvItemEventListener whose methods do nothing, so a listener overrides only what it needs.
 */
public class OnRvItemEventListenerAdapter implements OnRvItemEventListener {
    @Override
    public void onItemClick(View itemView, Object item, int position, int index, Map<String, Object> params) {
    }

    @Override
    public void onItemExposure(View itemView, Object item, int position, int index, Map<String, Object> params) {
    }

    @Override
    public void onCustomEvent(String eventName, View itemView, Object item, int position, int index, Map<String, Object> params) {
    }
}
