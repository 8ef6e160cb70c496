package com.smart.system.infostream.ui.widget;

// G-SKELETON
public interface LifecycleView {
}
