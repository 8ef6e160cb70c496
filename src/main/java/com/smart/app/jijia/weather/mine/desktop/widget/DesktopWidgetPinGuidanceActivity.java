/*
 * Full-screen guide page that explains how to add the home-screen widget by hand. It binds itself
 * and the app's display name into the layout. It logs a page-exposure event each time it comes to
 * the foreground.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.WidgetActivityPinWidgetGuidanceBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

public class DesktopWidgetPinGuidanceActivity extends BaseActivity {
    private WidgetActivityPinWidgetGuidanceBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar setup runs before setContentView so the first frame is drawn with it in
        // place.
        this.setTransparentStatusBar();
        this.setLightStatusIcons(false);
        binding = DataBindingUtil.setContentView(this, R.layout.widget_activity_pin_widget_guidance);
        binding.setActivity(this);
        binding.setAppName(this.getResources().getString(R.string.jijia_app_name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is logged in onResume rather than onCreate, so returning to the page from elsewhere
        // counts as another exposure.
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "addDesktopComponents"));
    }
}
