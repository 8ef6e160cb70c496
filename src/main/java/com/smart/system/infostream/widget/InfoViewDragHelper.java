package com.smart.system.infostream.widget;

// G-SKELETON
public class InfoViewDragHelper {
}
