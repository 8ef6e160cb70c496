package imageloader;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * Same entry point as ImageLoader, under the name some views use.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    public static RequestManager with(Context context) {
        return ImageLoader.with(context);
    }
}
