/*
 * Declares the data-binding contract for the lunar almanac screen. It holds the views that have
 * ids and the bindable values (strings, an AlmanacInfo and the HuangliActivity that receives
 * clicks), and declares one abstract setter per value. A concrete subclass fills the views and
 * reacts to the setters. inflate builds activity_luner through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import almanac.AlmanacInfo;

/**
 * Abstract: instances come from inflate, which returns the concrete class that data binding has
 * registered for the layout.
 */
public abstract class ActivityLunerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView yiText;

    @NonNull
    public final TextView lunarTitleView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView tomView;

    /**
     * Read by the concrete class when a view is clicked. While it is null, clicks have no effect.
     */
    @Bindable
    protected HuangliActivity activity;

    @Bindable
    protected String lunarDate;

    @Bindable
    protected String lunarDay;

    @Bindable
    protected String lunarMonth;

    @Bindable
    protected String lunarTitle;

    @Bindable
    protected String subtitle;

    @Bindable
    protected AlmanacInfo almanac;

    @Bindable
    protected String week;

    /**
     * intendingFieldCount is passed through to ViewDataBinding and gives the number of observable
     * fields the subclass tracks.
     */
    protected ActivityLunerBinding(Object bindingComponent, View rootView, int intendingFieldCount,
            RelativeLayout rootLayout, TextView titleText, TextView yiText, TextView lunarTitleView,
            RelativeLayout contentLayout, TextView subtitleView, TextView tomView) {
        super(bindingComponent, rootView, intendingFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.yiText = yiText;
        this.lunarTitleView = lunarTitleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.tomView = tomView;
    }

    @NonNull
    public static ActivityLunerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the component from DataBindingUtil.getDefaultComponent, so callers that have not
        // set a default get null there.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLunerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the root is not added to any view group. The cast
        // assumes the registered binding for activity_luner is a subclass of this class.
        return (ActivityLunerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_luner, null,
                false, bindingComponent);
    }

    /**
     * Each setter stores its value for the next binding pass. Passing null is allowed and ends up
     * as null text, or as no click target for setActivity.
     */
    public abstract void setAlmanac(@Nullable AlmanacInfo almanac);

    public abstract void setActivity(@Nullable HuangliActivity activity);

    public abstract void setLunarDate(@Nullable String lunarDate);

    public abstract void setLunarDay(@Nullable String lunarDay);

    public abstract void setLunarMonth(@Nullable String lunarMonth);

    public abstract void setLunarTitle(@Nullable String lunarTitle);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setWeek(@Nullable String week);
}
