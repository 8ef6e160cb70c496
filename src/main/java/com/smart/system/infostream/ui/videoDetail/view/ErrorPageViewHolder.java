package com.smart.system.infostream.ui.videoDetail.view;

// G-SKELETON
public class ErrorPageViewHolder {
}
