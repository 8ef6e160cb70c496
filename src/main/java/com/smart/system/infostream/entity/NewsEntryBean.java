package com.smart.system.infostream.entity;

import java.io.Serializable;

/**
 * A content-SDK entry card placed in a news list: which SDK, at which list position.
 */
public class NewsEntryBean extends NewsCardItem implements Serializable {
    private String cpId;
    private long contentPosId;
    private int listIndex;

    public NewsEntryBean(String cpId, long contentPosId, int listIndex) {
        this.cpId = cpId;
        this.contentPosId = contentPosId;
        this.listIndex = listIndex;
    }
}
