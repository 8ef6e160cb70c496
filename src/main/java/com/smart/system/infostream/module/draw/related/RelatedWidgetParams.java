package com.smart.system.infostream.module.draw.related;

// G-SKELETON
public class RelatedWidgetParams {
}
