/*
 * Binds the views of the weather_ad_view_big_img layout, which is inflated straight into a
 * caller-supplied parent rather than as a standalone view. Because of that, inflate passes parent
 * itself to bind, so parent becomes the binding's root and the twelve child lookups search beneath
 * it. Eleven ids come from this app's R class and one, for the Lottie loading bar, from
 * com.smart.system.infostream.R. bind either returns an object with every field set or throws
 * naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;

public final class WeatherAdViewBigImgBinding implements ViewBinding {
    /**
     * A plain View, not a custom type. When the binding comes from inflate, this is the parent
     * ViewGroup rather than a view declared in the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final Button btnDebug;

    @NonNull
    public final LottieAnimationView loadingBar;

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
    public final View shimmerTitleLine;

    @NonNull
    public final TextView shimmerTvTitle;

    @NonNull
    public final TextView shimmerTvVer;

    /**
     * Reached only from bind, after each argument has been checked for null.
     */
    private WeatherAdViewBigImgBinding(@NonNull View rootView, @NonNull FrameLayout adViewContainer,
                                       @NonNull Button btnDebug, @NonNull LottieAnimationView loadingBar,
                                       @NonNull TextView shimmerBtnAction, @NonNull TextView shimmerComBoxAuthor,
                                       @NonNull ImageView shimmerComBoxMisLike, @NonNull RoundImageView shimmerIcon,
                                       @NonNull RelativeLayout shimmerNativeAdContainer,
                                       @NonNull CustomFrameLayout shimmerThumbCntr,
                                       @NonNull View shimmerTitleLine, @NonNull TextView shimmerTvTitle,
                                       @NonNull TextView shimmerTvVer) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnDebug = btnDebug;
        this.loadingBar = loadingBar;
        this.shimmerBtnAction = shimmerBtnAction;
        this.shimmerComBoxAuthor = shimmerComBoxAuthor;
        this.shimmerComBoxMisLike = shimmerComBoxMisLike;
        this.shimmerIcon = shimmerIcon;
        this.shimmerNativeAdContainer = shimmerNativeAdContainer;
        this.shimmerThumbCntr = shimmerThumbCntr;
        this.shimmerTitleLine = shimmerTitleLine;
        this.shimmerTvTitle = shimmerTvTitle;
        this.shimmerTvVer = shimmerTvVer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag. The content always goes into parent, so parent is required.
     */
    @NonNull
    public static WeatherAdViewBigImgBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // parent is both the inflate target and the root handed to bind, so a null parent is
        // rejected with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate call adds the layout's views to parent. The view it
        // returns is ignored because bind works from parent.
        inflater.inflate(R.layout.weather_ad_view_big_img, parent);
        // Binding against parent means a lookup can also match a view with the same id that parent
        // already contained before this call.
        return bind(parent);
    }

    /**
     * Works on any root whose children include all twelve ids. Unlike the item bindings, there is
     * no cast, so the root may be of any View type.
     */
    @NonNull
    public static WeatherAdViewBigImgBinding bind(@NonNull View rootView) {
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

            // Looked up with the id from the com.smart.system.infostream.R class rather than this
            // app's R, so the loading bar in the layout must carry that id.
            id = com.smart.system.infostream.R.id.loading_bar;
            LottieAnimationView loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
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

            id = R.id.shimmerTitleLine;
            View shimmerTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTitleLine == null) {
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

            return new WeatherAdViewBigImgBinding(rootView, adViewContainer, btnDebug, loadingBar,
                    shimmerBtnAction, shimmerComBoxAuthor, shimmerComBoxMisLike, shimmerIcon,
                    shimmerNativeAdContainer, shimmerThumbCntr, shimmerTitleLine, shimmerTvTitle,
                    shimmerTvVer);
        }
        // When the search ran against parent, the reported name is still that of the missing child
        // id, not of parent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
