package com.smart.system.infostream.ui.launchWidget;

// G-SKELETON
public class WidgetNewsBean {
}
