package com.smart.system.infostream.search.detail.viewholder;

// G-SKELETON
public class CollapsibleViewHolder {
}
