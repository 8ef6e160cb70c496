package wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.smart.app.jijia.weather.activity.MainActivity;

import dialog.WallPaperGuideDialog;
import guide.WallpaperGuide;

/**
 * Offers the weather live wallpaper; choosing it lets the main page add the wallpaper.
 */
public class WallpaperDialog extends AlertDialog {
    /** A wallpaper dialog is on screen. */
    public static volatile boolean showing;

    public WallpaperDialog(Context context, final MainActivity mainActivity) {
        super(context);
        setTitle("天气动态壁纸");
        setMessage("把实时天气设为桌面动态壁纸，解锁手机就能看到天气变化");
        setButton(DialogInterface.BUTTON_POSITIVE, "设为壁纸", (dialog, which) -> mainActivity.addWallpaperWidget());
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        showing = true;
        WallPaperGuideDialog.needShow = false;
        WallpaperGuide.markShown(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }
}
