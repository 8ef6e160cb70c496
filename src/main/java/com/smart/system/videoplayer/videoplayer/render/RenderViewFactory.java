package com.smart.system.videoplayer.videoplayer.render;

import android.content.Context;

/**
 * Makes the render view of a BaseVideoView; a new one for each playback.
 */
public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
