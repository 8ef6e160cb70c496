package com.smart.system.infostream.ui.ad.view;

import androidx.annotation.Nullable;

/**
 * Overrides for the combo box under a native ad: null keeps the layout's own setting.
 */
public class NativeNewsAdViewParams {
    @Nullable
    private Boolean comboxButtonActionVisible;
    @Nullable
    private Boolean comboxButtonActionBgEnabled;
    @Nullable
    private Boolean comboxDownButtonActionBgEnabled;

    public static NativeNewsAdViewParams obtain() {
        return new NativeNewsAdViewParams();
    }

    @Nullable
    public Boolean getComboxButtonActionVisible() {
        return comboxButtonActionVisible;
    }

    public NativeNewsAdViewParams setComboxButtonActionVisible(@Nullable Boolean visible) {
        this.comboxButtonActionVisible = visible;
        return this;
    }

    @Nullable
    public Boolean getComboxButtonActionBgEnabled() {
        return comboxButtonActionBgEnabled;
    }

    public NativeNewsAdViewParams setComboxButtonActionBgEnabled(@Nullable Boolean enabled) {
        this.comboxButtonActionBgEnabled = enabled;
        return this;
    }

    @Nullable
    public Boolean getComboxDownButtonActionBgEnabled() {
        return comboxDownButtonActionBgEnabled;
    }

    public NativeNewsAdViewParams setComboxDownButtonActionBgEnabled(@Nullable Boolean enabled) {
        this.comboxDownButtonActionBgEnabled = enabled;
        return this;
    }
}
