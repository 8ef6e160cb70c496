package com.smart.system.infostream.module.draw;

/**
 * What the drawer tells its host about its enter and exit transitions.
 */
public interface DrawWidgetViewCallback {

    void onEnterStart();

    void onEnterEnd();

    void onExitStart();

    void onExitEnd();

    /** The back button of the drawer was tapped. */
    void onClickBack();
}
