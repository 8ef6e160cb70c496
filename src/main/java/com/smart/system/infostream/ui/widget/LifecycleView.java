package com.smart.system.infostream.ui.widget;

/**
 * A view that follows the page lifecycle (LifecycleViewManager hands the calls on).
 */
public interface LifecycleView {

    void onResume();

    void onPause();
}
