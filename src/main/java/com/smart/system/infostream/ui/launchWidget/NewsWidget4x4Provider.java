package com.smart.system.infostream.ui.launchWidget;

// G-SKELETON
public class NewsWidget4x4Provider extends BaseAppWidgetProvider {
}
