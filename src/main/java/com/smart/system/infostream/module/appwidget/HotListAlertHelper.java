package com.smart.system.infostream.module.appwidget;

// G-SKELETON
public class HotListAlertHelper {
}
