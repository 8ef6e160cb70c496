package com.smart.system.infostream.ui.webDetail;

// G-SKELETON
public class DetailActivityIntentParams {
}
