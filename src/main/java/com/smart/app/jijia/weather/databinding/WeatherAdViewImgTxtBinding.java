/*
 * Binds the weather_ad_view_img_txt layout after inflating it directly into a required parent,
 * which then serves as the binding's root. Its ten lookups are the big-image binding's list
 * without loadingBar and shimmerTitleLine. The inflate-then-bind order, the null check and the
 * failure handling are the same as in that binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;

public final class WeatherAdViewImgTxtBinding implements ViewBinding {
    /**
     * Holds parent when the binding comes from inflate, or whatever view was passed to bind
     * directly.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final Button btnDebug;

    @NonNull
    public final TextView shimmerBtnAction;

    @NonNull
    public final TextView shimmerComBoxAuthor;

    @NonNull
    public final ImageView shimmerComBoxMisLike;

    @NonNull
    public final RoundImageView shimmerIcon;

    @NonNull
    public final RelativeLayout shimmerNativeAdContainer;

    @NonNull
    public final CustomFrameLayout shimmerThumbCntr;

    @NonNull
    public final TextView shimmerTvTitle;

    @NonNull
    public final TextView shimmerTvVer;

    private WeatherAdViewImgTxtBinding(@NonNull View rootView, @NonNull FrameLayout adViewContainer,
                                       @NonNull Button btnDebug, @NonNull TextView shimmerBtnAction,
                                       @NonNull TextView shimmerComBoxAuthor,
                                       @NonNull ImageView shimmerComBoxMisLike,
                                       @NonNull RoundImageView shimmerIcon,
                                       @NonNull RelativeLayout shimmerNativeAdContainer,
                                       @NonNull CustomFrameLayout shimmerThumbCntr,
                                       @NonNull TextView shimmerTvTitle, @NonNull TextView shimmerTvVer) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnDebug = btnDebug;
        this.shimmerBtnAction = shimmerBtnAction;
        this.shimmerComBoxAuthor = shimmerComBoxAuthor;
        this.shimmerComBoxMisLike = shimmerComBoxMisLike;
        this.shimmerIcon = shimmerIcon;
        this.shimmerNativeAdContainer = shimmerNativeAdContainer;
        this.shimmerThumbCntr = shimmerThumbCntr;
        this.shimmerTvTitle = shimmerTvTitle;
        this.shimmerTvVer = shimmerTvVer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always attaches the layout's content to parent; this method cannot produce an unattached
     * copy.
     */
    @NonNull
    public static WeatherAdViewImgTxtBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // Throws before inflating, so a null parent leaves nothing half-built.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is dropped. With a non-null root, the inflater attaches the new views
        // to parent, and parent is what bind searches.
        inflater.inflate(R.layout.weather_ad_view_img_txt, parent);
        return bind(parent);
    }

    /**
     * Ten lookups run in a fixed order, from adViewContainer to shimmerTvVer. If btnDebug and
     * shimmerIcon were both absent, the block exits at btnDebug, the second lookup, and only that
     * id is named in the exception.
     */
    @NonNull
    public static WeatherAdViewImgTxtBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btnDebug;
            Button btnDebug = ViewBindings.findChildViewById(rootView, id);
            if (btnDebug == null) {
                break missingId;
            }

            id = R.id.shimmerBtnAction;
            TextView shimmerBtnAction = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBtnAction == null) {
                break missingId;
            }

            id = R.id.shimmerComBoxAuthor;
            TextView shimmerComBoxAuthor = ViewBindings.findChildViewById(rootView, id);
            if (shimmerComBoxAuthor == null) {
                break missingId;
            }

            id = R.id.shimmerComBoxMisLike;
            ImageView shimmerComBoxMisLike = ViewBindings.findChildViewById(rootView, id);
            if (shimmerComBoxMisLike == null) {
                break missingId;
            }

            id = R.id.shimmerIcon;
            RoundImageView shimmerIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerIcon == null) {
                break missingId;
            }

            id = R.id.shimmerNativeAdContainer;
            RelativeLayout shimmerNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNativeAdContainer == null) {
                break missingId;
            }

            id = R.id.shimmerThumbCntr;
            CustomFrameLayout shimmerThumbCntr = ViewBindings.findChildViewById(rootView, id);
            if (shimmerThumbCntr == null) {
                break missingId;
            }

            id = R.id.shimmerTvTitle;
            TextView shimmerTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTvTitle == null) {
                break missingId;
            }

            id = R.id.shimmerTvVer;
            TextView shimmerTvVer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTvVer == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new WeatherAdViewImgTxtBinding(rootView, adViewContainer, btnDebug, shimmerBtnAction,
                    shimmerComBoxAuthor, shimmerComBoxMisLike, shimmerIcon, shimmerNativeAdContainer,
                    shimmerThumbCntr, shimmerTvTitle, shimmerTvVer);
        }
        // Resolves the numeric id left by the failing step into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
