package com.smart.system.infostream.module.draw.adapter;

// G-SKELETON
public abstract class BaseViewPager2ViewHolder<T> {
}
