package com.smart.system.infostream.ui;

// G-SKELETON
public class ViewAnimatorRunningHelper {
}
