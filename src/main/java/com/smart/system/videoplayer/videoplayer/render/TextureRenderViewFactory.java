package com.smart.system.videoplayer.videoplayer.render;

import android.content.Context;

/**
 * The default factory: a TextureRenderView per playback.
 */
public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
