/*
 * Binds the life-index screen's layout to typed view fields. inflate builds the view tree from
 * activity_life_index and passes its root to bind. bind looks up thirteen required descendants by
 * id and packs them, with the root, into one immutable instance. The lookups run in a fixed nested
 * order, so the first view that is not found ends the search and names the failure. Most ids come
 * from the com.smart.app.zhangtu.largeFontWeather R class, while btn_back and title_view come from
 * the imported com.ssui.appupgrade.sdk R class.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds references only and adds no behaviour: each view field is set once by bind and never
 * reassigned, so callers read the views directly from these fields.
 */
public final class ActivityLifeIndexBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the inflated root itself, the same object that is stored in
     * contentRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView leftIndexRecycler;

    @NonNull
    public final LinearLayout lifeContent;

    @NonNull
    public final NestedScrollView lifeContentScroll;

    @NonNull
    public final ImageView lifeImage;

    @NonNull
    public final FrameLayout lifeIndexAdContainer;

    @NonNull
    public final FrameLayout lifePlateAdContainer;

    @NonNull
    public final TextView lifeSuggest;

    @NonNull
    public final TextView lifeTitle;

    @NonNull
    public final LinearLayout lifeTop;

    /**
     * Not found by id: bind fills it with the root view cast to RelativeLayout, so it is the same
     * view as the one getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final TextView weatherAqi;

    private ActivityLifeIndexBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView backButton, @NonNull RecyclerView leftIndexRecycler,
            @NonNull LinearLayout lifeContent, @NonNull NestedScrollView lifeContentScroll,
            @NonNull ImageView lifeImage, @NonNull FrameLayout lifeIndexAdContainer,
            @NonNull FrameLayout lifePlateAdContainer, @NonNull TextView lifeSuggest,
            @NonNull TextView lifeTitle, @NonNull LinearLayout lifeTop,
            @NonNull RelativeLayout contentRoot, @NonNull TextView titleView,
            @NonNull TextView weatherText, @NonNull TextView weatherAqi) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.leftIndexRecycler = leftIndexRecycler;
        this.lifeContent = lifeContent;
        this.lifeContentScroll = lifeContentScroll;
        this.lifeImage = lifeImage;
        this.lifeIndexAdContainer = lifeIndexAdContainer;
        this.lifePlateAdContainer = lifePlateAdContainer;
        this.lifeSuggest = lifeSuggest;
        this.lifeTitle = lifeTitle;
        this.lifeTop = lifeTop;
        this.contentRoot = contentRoot;
        this.titleView = titleView;
        this.weatherText = weatherText;
        this.weatherAqi = weatherAqi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Searches the descendants of rootView for each id in turn and nests one null check per view.
     * The constructor runs only when all thirteen views are found; any gap skips the rest of the
     * chain and reaches the throw at the end.
     */
    @NonNull
    public static ActivityLifeIndexBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and is left unchanged after a failed one, so
        // once the chain exits early it still holds the id that was not found.
        int id = R.id.btn_back;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = com.smart.app.zhangtu.largeFontWeather.R.id.left_index_recycler;
            RecyclerView leftIndexRecycler = ViewBindings.findChildViewById(rootView, id);
            if (leftIndexRecycler != null) {
                id = com.smart.app.zhangtu.largeFontWeather.R.id.life_content;
                LinearLayout lifeContent = ViewBindings.findChildViewById(rootView, id);
                if (lifeContent != null) {
                    id = com.smart.app.zhangtu.largeFontWeather.R.id.life_content_scroll;
                    NestedScrollView lifeContentScroll = ViewBindings.findChildViewById(rootView, id);
                    if (lifeContentScroll != null) {
                        id = com.smart.app.zhangtu.largeFontWeather.R.id.life_img;
                        ImageView lifeImage = ViewBindings.findChildViewById(rootView, id);
                        if (lifeImage != null) {
                            id = com.smart.app.zhangtu.largeFontWeather.R.id.life_index_ad_c;
                            FrameLayout lifeIndexAdContainer = ViewBindings.findChildViewById(rootView, id);
                            if (lifeIndexAdContainer != null) {
                                id = com.smart.app.zhangtu.largeFontWeather.R.id.life_plate_ad_c;
                                FrameLayout lifePlateAdContainer = ViewBindings.findChildViewById(rootView, id);
                                if (lifePlateAdContainer != null) {
                                    id = com.smart.app.zhangtu.largeFontWeather.R.id.life_suggest;
                                    TextView lifeSuggest = ViewBindings.findChildViewById(rootView, id);
                                    if (lifeSuggest != null) {
                                        id = com.smart.app.zhangtu.largeFontWeather.R.id.life_title;
                                        TextView lifeTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (lifeTitle != null) {
                                            id = com.smart.app.zhangtu.largeFontWeather.R.id.life_top;
                                            LinearLayout lifeTop = ViewBindings.findChildViewById(rootView, id);
                                            if (lifeTop != null) {
                                                // Runs only after lifeTop is found. The cast throws
                                                // ClassCastException if the root of the layout is
                                                // not a RelativeLayout.
                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                id = R.id.title_view;
                                                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                                if (titleView != null) {
                                                    id = com.smart.app.zhangtu.largeFontWeather.R.id.weather;
                                                    TextView weatherText = ViewBindings.findChildViewById(rootView, id);
                                                    if (weatherText != null) {
                                                        id = com.smart.app.zhangtu.largeFontWeather.R.id.weather_aqi;
                                                        TextView weatherAqi = ViewBindings.findChildViewById(rootView, id);
                                                        if (weatherAqi != null) {
                                                            // rootView is passed twice, once cast as the
                                                            // rootLayout argument and once through the local
                                                            // rootLayout in the contentRoot position, so getRoot
                                                            // and contentRoot return one object.
                                                            return new ActivityLifeIndexBinding((RelativeLayout) rootView,
                                                                    backButton, leftIndexRecycler, lifeContent,
                                                                    lifeContentScroll, lifeImage, lifeIndexAdContainer,
                                                                    lifePlateAdContainer, lifeSuggest, lifeTitle,
                                                                    lifeTop, rootLayout, titleView, weatherText,
                                                                    weatherAqi);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if life_img has no matching view, the chain exits with id equal to that id,
        // getResourceName returns its full name of the form package:id/life_img, and the exception
        // message ends with that name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Passes no parent, so the root gets no LayoutParams from a parent and is never attached to
     * one.
     */
    @NonNull
    public static ActivityLifeIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityLifeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build
        // LayoutParams for the root from the parent, while adding the root stays an explicit step
        // below.
        View root = inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.activity_life_index, parent,
                false);
        // The root is attached before bind runs, so an attach happens even if bind then throws for
        // a missing view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
