package com.smart.system.infostream.module.draw.helper;

// G-SKELETON
public class DrawWidgetFactory {
}
