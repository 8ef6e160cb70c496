package com.smart.system.infostream.ui;

// G-SKELETON
public class MyLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
