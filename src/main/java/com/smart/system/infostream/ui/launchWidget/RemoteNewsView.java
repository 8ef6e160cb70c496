package com.smart.system.infostream.ui.launchWidget;

import androidx.annotation.IdRes;

/**
 * The view ids of one news slot in a widget layout: the clickable container, the title, the
 * picture and the play mark shown over video pictures.
 */
public class RemoteNewsView {

    @IdRes
    public final int contentId;
    @IdRes
    public final int textId;
    @IdRes
    public final int imageId;
    @IdRes
    public final int playId;

    public RemoteNewsView(@IdRes int contentId, @IdRes int textId, @IdRes int imageId, @IdRes int playId) {
        this.contentId = contentId;
        this.textId = textId;
        this.imageId = imageId;
        this.playId = playId;
    }
}
