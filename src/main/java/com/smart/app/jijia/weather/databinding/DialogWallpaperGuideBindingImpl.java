/*
 * Binds the wallpaper-guide dialog layout. It locates the root LinearLayout, a content text, a
 * video view and two buttons once, at construction, and hands the four children to the base class.
 * The one data variable is set through id 23, and setGuide only stores it, so executeBindings has
 * nothing to apply and just clears the dirty bits.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.R;

public class DialogWallpaperGuideBindingImpl extends DialogWallpaperGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so these ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.videoView, 2);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btn_cancel, 3);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btn_select, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWallpaperGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the size of the bindings array: the root in slot 0 plus the four mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWallpaperGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root once the view has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. This replaces the all-ones value from the field
                // initializer, so right after construction the flags are exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (23 == variableId) {
            setGuide((com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuide(@Nullable com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog Guide) {
        // Only the field is written. No dirty bit is set and no rebind is requested, so a new
        // guide triggers no view update.
        this.mGuide = Guide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on a variable, so a pass only resets the flags.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
