package com.smart.system.infostream.ui.newscard.viewholder;

// G-SKELETON
public class PureTxtNewsHolder {
}
