/*
 * Binds the low-temperature screen's layout to typed view fields. inflate builds activity_low_temp
 * and passes its root to bind, which finds six required descendants by id in a fixed order and
 * stores them with the root. The first view that is not found stops the search and is named in the
 * exception. btn_back and title_view resolve through the imported com.ssui.appupgrade.sdk R class,
 * and the other ids through com.smart.app.zhangtu.largeFontWeather.R.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ssui.appupgrade.sdk.R;

public final class ActivityLowTempBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout lifeContent;

    @NonNull
    public final NestedScrollView lifeContentScroll;

    @NonNull
    public final LinearLayout lifeTop;

    /**
     * Not found by id: bind fills it with the root view itself, so it is the object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    private ActivityLowTempBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView backButton, @NonNull LinearLayout lifeContent,
            @NonNull NestedScrollView lifeContentScroll, @NonNull LinearLayout lifeTop,
            @NonNull RelativeLayout contentRoot, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.lifeContent = lifeContent;
        this.lifeContentScroll = lifeContentScroll;
        this.lifeTop = lifeTop;
        this.contentRoot = contentRoot;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup runs only if the one before it found a view. The constructor is reached only
     * when all six are present; otherwise control falls through to the throw with id still holding
     * the id that was missing.
     */
    @NonNull
    public static ActivityLowTempBinding bind(@NonNull View rootView) {
        int id = R.id.btn_back;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = com.smart.app.zhangtu.largeFontWeather.R.id.life_content;
            LinearLayout lifeContent = ViewBindings.findChildViewById(rootView, id);
            if (lifeContent != null) {
                id = com.smart.app.zhangtu.largeFontWeather.R.id.life_content_scroll;
                NestedScrollView lifeContentScroll = ViewBindings.findChildViewById(rootView, id);
                if (lifeContentScroll != null) {
                    id = com.smart.app.zhangtu.largeFontWeather.R.id.life_top;
                    LinearLayout lifeTop = ViewBindings.findChildViewById(rootView, id);
                    if (lifeTop != null) {
                        // Reached only after lifeTop is found. The cast throws ClassCastException
                        // if the layout's root is not a RelativeLayout.
                        RelativeLayout contentRoot = (RelativeLayout) rootView;
                        id = com.smart.app.zhangtu.largeFontWeather.R.id.recyclerview;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.title_view;
                            TextView titleView = ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                // The root goes in twice, as rootLayout and, through the local
                                // contentRoot, as contentRoot, so both fields hold one view.
                                return new ActivityLowTempBinding((RelativeLayout) rootView, backButton,
                                        lifeContent, lifeContentScroll, lifeTop, contentRoot, recyclerView,
                                        titleView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the recyclerview id has no match, id still holds it here and the message
        // ends with its full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @NonNull
    public static ActivityLowTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityLowTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for LayoutParams; the attach is done explicitly below and
        // before bind, so it happens even if bind throws.
        View root = inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.activity_low_temp, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
