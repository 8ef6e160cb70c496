package com.smart.system.infostream.ui.newscard.entryWidget;

// G-SKELETON
public class DouYinEntryViewAnalysis {
}
