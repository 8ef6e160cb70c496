package com.smart.system.videoplayer.videoplayer.controller;

/**
 * A component told about the horizontal seek slide of a GestureVideoController.
 */
public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    /**
     * @param slidePosition   where the slide would seek to, in ms
     * @param currentPosition the position when the slide began, in ms
     * @param duration        the video's length, in ms
     */
    void onPositionChange(int slidePosition, int currentPosition, int duration);
}
