/*
 * Binds the main screen's layout: inflate builds activity_main and bind wraps its root, a
 * RelativeLayout, together with the one required child, the MainViewPagerForbideMove pager. If the
 * pager is not found, bind throws a NullPointerException that names the missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.MainViewPagerForbideMove;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final MainViewPagerForbideMove viewPager;

    private ActivityMainBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout containerLayout, @NonNull MainViewPagerForbideMove viewPager) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before the pager check.
        RelativeLayout containerLayout = (RelativeLayout) rootView;
        int id = R.id.viewPager;
        MainViewPagerForbideMove viewPager = ViewBindings.findChildViewById(rootView, id);
        // Example: with no descendant carrying R.id.viewPager, the message ends with that id's
        // full resource name.
        if (viewPager == null) {
            String missingName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // The root fills both rootLayout and containerLayout, so getRoot and containerLayout
        // return the same view.
        return new ActivityMainBinding(containerLayout, containerLayout, viewPager);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build LayoutParams. Attaching is done below, before bind, so
        // it happens even if bind throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
