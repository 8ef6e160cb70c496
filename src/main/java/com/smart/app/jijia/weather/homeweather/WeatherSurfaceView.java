package com.smart.app.jijia.weather.homeweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Sky backdrop drawn on its own surface behind a page's content: a vertical gradient from a deep
 * to a light blue, redrawn whenever the surface size changes.
 */
public class WeatherSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final int SKY_TOP = 0xFF1E78D8;
    private static final int SKY_BOTTOM = 0xFF6DB6F2;

    private final Paint paint = new Paint();

    public WeatherSurfaceView(Context context) {
        this(context, null);
    }

    public WeatherSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawSky(holder, getWidth(), getHeight());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawSky(holder, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void drawSky(SurfaceHolder holder, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            paint.setShader(new LinearGradient(0, 0, 0, height, SKY_TOP, SKY_BOTTOM, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
