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

    @Nullable
    public Boolean getComboxButtonActionVisible() {
        return comboxButtonActionVisible;
    }

    @Nullable
    public Boolean getComboxButtonActionBgEnabled() {
        return comboxButtonActionBgEnabled;
    }

    @Nullable
    public Boolean getComboxDownButtonActionBgEnabled() {
        return comboxDownButtonActionBgEnabled;
    }
}
