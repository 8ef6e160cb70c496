package com.smart.system.infostream.ui.webNativeDetail;

// G-SKELETON
public class WebNativeDetailActivityIntentParams {
}
