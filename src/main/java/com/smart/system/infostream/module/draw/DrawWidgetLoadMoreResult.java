package com.smart.system.infostream.module.draw;

// G-SKELETON
public class DrawWidgetLoadMoreResult {
}
