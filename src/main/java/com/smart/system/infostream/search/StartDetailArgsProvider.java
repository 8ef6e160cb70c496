package com.smart.system.infostream.search;

// G-SKELETON
public interface StartDetailArgsProvider {
}
