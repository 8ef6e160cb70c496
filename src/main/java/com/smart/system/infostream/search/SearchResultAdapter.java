package com.smart.system.infostream.search;

// G-SKELETON
public class SearchResultAdapter {
}
