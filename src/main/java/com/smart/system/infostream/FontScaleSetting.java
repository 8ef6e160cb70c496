package com.smart.system.infostream;

// G-SKELETON
public class FontScaleSetting {
}
