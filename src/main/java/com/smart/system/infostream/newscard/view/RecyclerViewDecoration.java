package com.smart.system.infostream.newscard.view;

// G-SKELETON
public class RecyclerViewDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
