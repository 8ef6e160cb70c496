package com.smart.system.infostream.ui.detail;

// G-SKELETON
public class DetailPageTxtBottomNativeAdRender {
}
