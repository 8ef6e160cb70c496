package com.smart.system.commonlib.widget;

/**
 * How the last scroll of a list moved: its direction and whether it reached either end.
 */
public class ScrollState {
    public int dx;
    public int dy;
    public boolean reachedStart;
    public boolean reachedEnd;

    @Override
    public String toString() {
        return "ScrollState{dx=" + dx + ", dy=" + dy + ", reachedStart=" + reachedStart + ", reachedEnd=" + reachedEnd + '}';
    }
}
