package com.smart.system.infostream.ui.imgTxtDetail;

// G-SKELETON
public class AdViewReusableHelper {
}
