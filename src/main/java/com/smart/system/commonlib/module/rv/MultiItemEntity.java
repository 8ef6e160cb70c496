package com.smart.system.commonlib.module.rv;

/**
 * A list item that names the view type it is shown with.
 */
public interface MultiItemEntity extends TypedItem {
    int getItemType();
}
