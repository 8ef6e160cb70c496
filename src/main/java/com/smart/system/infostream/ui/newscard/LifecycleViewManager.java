package com.smart.system.infostream.ui.newscard;

// G-SKELETON
public class LifecycleViewManager {
}
