package com.smart.system.infostream.module.draw.helper;

import android.content.Context;

import com.smart.system.videoplayer.videoplayer.render.IRenderView;
import com.smart.system.videoplayer.videoplayer.render.TextureRenderView;

/**
 * Render views of the draw player: a TextureRenderView per playback, so the video moves with its
 * page while the pager scrolls.
 */
public class RenderViewFactory extends com.smart.system.videoplayer.videoplayer.render.RenderViewFactory {

    public static RenderViewFactory create() {
        return new RenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
