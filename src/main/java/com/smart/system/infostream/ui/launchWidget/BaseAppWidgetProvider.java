package com.smart.system.infostream.ui.launchWidget;

// G-SKELETON
public abstract class BaseAppWidgetProvider extends android.appwidget.AppWidgetProvider {
}
