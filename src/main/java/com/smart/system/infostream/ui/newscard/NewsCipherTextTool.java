package com.smart.system.infostream.ui.newscard;

// G-SKELETON
public class NewsCipherTextTool {
}
