package com.smart.system.infostream.entity;

import androidx.annotation.Nullable;

/**
 * An item that names the ad places to show right before and right after it in a list.
 */
public interface BeforeAndAfterAdAble {

    @Nullable
    String getAdKeyBefore();

    @Nullable
    String getAdKeyAfter();
}
