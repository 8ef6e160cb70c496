package com.smart.system.infostream.newscard;

// G-SKELETON
public class NewsPlaceUtils {
}
