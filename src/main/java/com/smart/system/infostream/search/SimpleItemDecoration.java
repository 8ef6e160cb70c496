package com.smart.system.infostream.search;

// G-SKELETON
public class SimpleItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
