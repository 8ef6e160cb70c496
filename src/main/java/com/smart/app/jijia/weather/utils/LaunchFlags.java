package com.smart.app.jijia.weather.utils;

/**
 * Flags of the current launch of the app, shared by its pages.
 */
public class LaunchFlags {

    private static final LaunchFlags INSTANCE = new LaunchFlags();

    /**
     * Whether the launch runs in its active mode. Nothing in the app sets it yet, so it stays
     * false and the auto-voice task of the main page waits until no other page task runs.
     */
    public boolean active;

    private LaunchFlags() {
    }

    public static LaunchFlags getInstance() {
        return INSTANCE;
    }
}
