package com.smart.system.commonlib.module.rv;

import androidx.annotation.Nullable;

/**
 * A list item made of a value and the view type it is shown with, e.g. a placeholder row with no
 * value.
 */
public class ItemData<T> implements MultiItemEntity {
    @Nullable
    private final T data;
    private final int itemType;

    public ItemData(@Nullable T data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "ItemData{itemType=" + itemType + ", data=" + data + '}';
    }
}
