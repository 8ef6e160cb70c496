package com.smart.system.infostream.search.data;

// G-SKELETON
public class SearchResultItemBean {
}
