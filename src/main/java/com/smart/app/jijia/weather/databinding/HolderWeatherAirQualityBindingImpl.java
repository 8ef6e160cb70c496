/*
 * Copies four string fields of the bound air-quality object into four text views. The constructor
 * maps the layout's views and marks everything dirty. setAirQuality stores the object and sets a
 * dirty bit, and executeBindings reads and clears the bits, then writes the texts. Every change to
 * the dirty bits happens while synchronized on the binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderWeatherAirQualityBindingImpl extends HolderWeatherAirQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HolderWeatherAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of views mapped from the layout, matching bindings indices 0 to 4;
        // the include and id tables are both null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderWeatherAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes descriptionText in the base class, and zero means there are no
        // observable fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write all four texts, even if no air-quality object is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, which the 0x3 mask in
                // executeBindings covers, so the next pass rewrites every text.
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
        // Id 1 is the id this class passes to notifyPropertyChanged for air quality; any other id
        // is reported as unhandled by returning false.
        if (1 == variableId) {
            setAirQuality((com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView.AirQualityInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirQuality(@Nullable com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView.AirQualityInfo AirQuality) {
        this.mAirQuality = AirQuality;
        synchronized(this) {
            // The bit is set before the rebind is requested, so executeBindings sees it; a null
            // argument is accepted and later clears the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting the flags together under the lock means a change made during
            // this pass sets a new bit and its own rebind, so it is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String airQualityDescription = null;
        java.lang.String airQualityLevel = null;
        com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView.AirQualityInfo airQuality = mAirQuality;
        java.lang.String airQualityValue = null;
        java.lang.String airQualityUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object all four strings stay null, so the views are cleared instead
                // of keeping old values.
                if (airQuality != null) {
                    // read airQuality.description
                    airQualityDescription = airQuality.description;
                    // read airQuality.level
                    airQualityLevel = airQuality.level;
                    // read airQuality.value
                    airQualityValue = airQuality.value;
                    // read airQuality.unit
                    airQualityUnit = airQuality.unit;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, airQualityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, airQualityUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, airQualityLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, airQualityDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): airQuality
        flag 1 (0x2L): null
    flag mapping end*/
}
