package com.smart.system.infostream.ui.newscard.videocard;

// G-SKELETON
public class OnScrollListenerImpl2 extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
}
