package com.smart.system.infostream.ui.ad.view;

// G-SKELETON
public class Utils {
}
