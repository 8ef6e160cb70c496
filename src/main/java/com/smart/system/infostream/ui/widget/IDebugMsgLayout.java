package com.smart.system.infostream.ui.widget;

/**
 * A layout that can draw a line of debug text over its children.
 */
public interface IDebugMsgLayout {

    void setDrawText(String drawText);
}
