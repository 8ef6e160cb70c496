package dialog;

/**
 * Whether the live wallpaper guide may be offered at the next chance. Pages without a guide of
 * their own allow it again when they resume; showing the guide clears it (see guide.WallpaperGuide).
 */
public final class WallPaperGuideDialog {
    public static volatile boolean needShow = true;

    private WallPaperGuideDialog() {
    }
}
