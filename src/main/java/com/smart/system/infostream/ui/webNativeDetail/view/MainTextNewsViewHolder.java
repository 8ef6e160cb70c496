package com.smart.system.infostream.ui.webNativeDetail.view;

// G-SKELETON
public class MainTextNewsViewHolder {
}
