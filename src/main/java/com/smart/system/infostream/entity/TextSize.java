package com.smart.system.infostream.entity;

/**
 * Text sizes of a news card, in px: title and property line (author, time).
 */
public class TextSize {
    private final int titleSizePx;
    private final int propertySizePx;

    public TextSize(int titleSizePx, int propertySizePx) {
        this.titleSizePx = titleSizePx;
        this.propertySizePx = propertySizePx;
    }
}
