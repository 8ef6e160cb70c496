package com.smart.system.infostream.ui.widget;

// G-SKELETON
public class DrawTextHelper {
}
