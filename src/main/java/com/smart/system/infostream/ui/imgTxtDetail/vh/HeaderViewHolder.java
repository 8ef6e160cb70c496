package com.smart.system.infostream.ui.imgTxtDetail.vh;

// G-SKELETON
public class HeaderViewHolder {
}
