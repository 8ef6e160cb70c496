package com.smart.system.infostream.module.draw.adapter;

// G-SKELETON
public class DrawVideoEnterViewHolder {
}
