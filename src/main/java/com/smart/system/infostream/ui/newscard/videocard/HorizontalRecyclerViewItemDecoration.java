package com.smart.system.infostream.ui.newscard.videocard;

// G-SKELETON
public class HorizontalRecyclerViewItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
