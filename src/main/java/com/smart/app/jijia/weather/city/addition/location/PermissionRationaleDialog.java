/*
 * Shows a non-cancelable-by-outside-touch dialog pinned near the top of the screen, full width and
 * content height, with a transparent window background around an inflated text layout. All three
 * constructors repeat the same window setup before calling setContentView, so the attributes are
 * in place before the dialog is first shown. They differ only in what goes into the layout's
 * tvContent and which tip views are revealed. The first keeps the layout's own text, the second
 * puts in a fixed string resource, and the third puts in caller text and reveals tips from it.
 */
package com.smart.app.jijia.weather.city.addition.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.smart.app.jijia.weather.databinding.CityDialogLocationPermissionRationaleBinding;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

public class PermissionRationaleDialog extends Dialog {
    /**
     * Leaves tvContent with whatever text the layout itself defines.
     */
    public PermissionRationaleDialog(Context context) {
        super(context);
        Window window = getWindow();
        ScreenUtils.initScreen(context);
        // Clears the decor view's padding so the MATCH_PARENT width reaches the window edges
        // instead of being inset by the theme's padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        lp.horizontalMargin = 100;
        // With TOP gravity, lp.y is an offset measured down from the top edge, here
        // DensityUtils.dpToPx(context, 100).
        lp.gravity = Gravity.TOP;
        lp.y = DensityUtils.dpToPx(context, 100);
        window.setAttributes(lp);
        // The transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(CityDialogLocationPermissionRationaleBinding.inflate(getLayoutInflater()).getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * storagePermission is never read; either value gives the storage_permission_rationale text.
     */
    public PermissionRationaleDialog(Context context, boolean storagePermission) {
        super(context);
        Window window = getWindow();
        ScreenUtils.initScreen(context);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        lp.horizontalMargin = 100;
        lp.gravity = Gravity.TOP;
        lp.y = DensityUtils.dpToPx(context, 100);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CityDialogLocationPermissionRationaleBinding binding = CityDialogLocationPermissionRationaleBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(R.string.storage_permission_rationale);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * The caller's string is both the displayed text and the switch for the tips. Each of two
     * fixed substrings found in it reveals its matching view (widgetTip or notificationTip), and
     * both can show at once. from must be non-null, because contains is called on it.
     */
    public PermissionRationaleDialog(Context context, String from) {
        super(context);
        Window window = getWindow();
        ScreenUtils.initScreen(context);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        lp.horizontalMargin = 100;
        lp.gravity = Gravity.TOP;
        lp.y = DensityUtils.dpToPx(context, 100);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CityDialogLocationPermissionRationaleBinding binding = CityDialogLocationPermissionRationaleBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(from);
        if (from.contains("\u5c0f\u7ec4\u4ef6")) {
            binding.widgetTip.setVisibility(View.VISIBLE);
        }
        if (from.contains("\u901a\u77e5")) {
            binding.notificationTip.setVisibility(View.VISIBLE);
        }
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }
}
