package com.smart.system.commonlib.module.rv;

/**
 * A list row that names its own view type. Every MultiItemEntity is one.
 */
public interface TypedItem {
    int getItemType();
}
