package com.smart.system.infostream.ui.newscard.videocard;

// G-SKELETON
public class FooterViewHolder {
}
