/*
 * A holder built with no context, no item view and position 0, whose overrides pass straight
 * through to BaseViewHolder and add only the attach dispatch.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.view.View;
import homecard.HomeCardItem;

public class PaddindTo200ViewHolder extends BaseViewHolder<HomeCardItem> {
    /**
     * The constructor is protected, so only subclasses or classes in this package can create one.
     */
    protected PaddindTo200ViewHolder() {
        super(null, null, 0);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }
}
