/*
 * Holds typed references to the 25 views of a native ad layout; one of them, adSlidLayout, is kept
 * as a nested binding rather than a raw view. The static bind method looks up each required view
 * below a given root in a fixed order and passes them all to the private constructor. If any view
 * is absent, bind throws instead of returning a partly filled object. The inflate method first
 * adds the layout's views to a caller-supplied parent and then binds that parent, so the parent
 * becomes the root. All fields are final, and getRoot exposes the root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;
import com.smart.system.webview.R;

/**
 * Fields are assigned once by the constructor and never reassigned, so a binding keeps pointing at
 * the views found at bind time; after inflating the layout again, create a new binding rather than
 * reusing an old one.
 */
public final class NativeAdRightImgsTxtBindViewBinding implements ViewBinding {
    /**
     * The exact view that was passed to bind; after inflate this is the caller's parent container,
     * not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adLogoCntr;

    /**
     * Kept as a nested binding, so views inside that sub-layout are reached through this object's
     * own fields.
     */
    @NonNull
    public final AdSlidLayoutBinding adSlidLayout;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final RoundedCornerFrameLayout btnActionLl;

    @NonNull
    public final TextView btnActionTop0;

    @NonNull
    public final ImageView btnActionTop1;

    @NonNull
    public final ImageView btnActionTop2;

    @NonNull
    public final TextView btnFunction;

    @NonNull
    public final TextView btnPerms;

    @NonNull
    public final TextView btnPrivacyPolicy;

    @NonNull
    public final TextView comBoxAuthor;

    @NonNull
    public final LinearLayout comBoxDownDetail;

    @NonNull
    public final ImageView comBoxMisLike;

    @NonNull
    public final RoundImageView icon;

    @NonNull
    public final ImageView ivAdLogo;

    /**
     * The three thumbnail fields and the flipper are required together: bind fails if any one is
     * absent, so a layout variant must contain all of them even if it shows fewer images.
     */
    @NonNull
    public final RatioRoundImageView ivThumb0;

    @NonNull
    public final RatioRoundImageView ivThumb1;

    @NonNull
    public final RatioRoundImageView ivThumb2;

    @NonNull
    public final ViewFlipper ivThumbFlipper;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final CustomFrameLayout thumbCntr;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVer;

    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * Private, so instances come only from bind (or inflate through bind), which checks each
     * looked-up view for null before calling it; the constructor itself only stores the
     * references.
     */
    private NativeAdRightImgsTxtBindViewBinding(@NonNull View rootView,
            @NonNull FrameLayout adLogoCntr, @NonNull AdSlidLayoutBinding adSlidLayout,
            @NonNull TextView btnAction, @NonNull RoundedCornerFrameLayout btnActionLl,
            @NonNull TextView btnActionTop0, @NonNull ImageView btnActionTop1,
            @NonNull ImageView btnActionTop2, @NonNull TextView btnFunction,
            @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
            @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
            @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon,
            @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb0,
            @NonNull RatioRoundImageView ivThumb1, @NonNull RatioRoundImageView ivThumb2,
            @NonNull ViewFlipper ivThumbFlipper, @NonNull LinearLayout nativeAdContainer,
            @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
            @NonNull TextView tvTitle, @NonNull TextView tvVer,
            @NonNull FrameLayout videoViewContainer) {
        this.rootView = rootView;
        this.adLogoCntr = adLogoCntr;
        this.adSlidLayout = adSlidLayout;
        this.btnAction = btnAction;
        this.btnActionLl = btnActionLl;
        this.btnActionTop0 = btnActionTop0;
        this.btnActionTop1 = btnActionTop1;
        this.btnActionTop2 = btnActionTop2;
        this.btnFunction = btnFunction;
        this.btnPerms = btnPerms;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.comBoxAuthor = comBoxAuthor;
        this.comBoxDownDetail = comBoxDownDetail;
        this.comBoxMisLike = comBoxMisLike;
        this.icon = icon;
        this.ivAdLogo = ivAdLogo;
        this.ivThumb0 = ivThumb0;
        this.ivThumb1 = ivThumb1;
        this.ivThumb2 = ivThumb2;
        this.ivThumbFlipper = ivThumbFlipper;
        this.nativeAdContainer = nativeAdContainer;
        this.thumbCntr = thumbCntr;
        this.tvAppPublisher = tvAppPublisher;
        this.tvTitle = tvTitle;
        this.tvVer = tvVer;
        this.videoViewContainer = videoViewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Resolves views in declaration order and stops at the first missing one. Example: if the view
     * under adLogoCntr exists but nothing carries the ad_slid_layout id, the break leaves the
     * block with id still set to that second id, the remaining lookups never run, and the
     * exception names it. A view that has the right id but a different class fails instead with a
     * ClassCastException, raised at the typed assignment of the generic lookup result, not with
     * this method's NullPointerException.
     */
    @NonNull
    public static NativeAdRightImgsTxtBindViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block gives a single exit: every failed check breaks out to the error path
        // below, and only a complete lookup returns from inside it.
        missingId: {
            // This id comes from the imported R class, while most of the others come from fully
            // qualified R classes of other packages; the lookup compares only the integer value,
            // so it succeeds as long as that value matches the id used in the inflated layout.
            id = R.id.adLogoCntr;
            FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
            if (adLogoCntr == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ad_slid_layout;
            View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
            if (adSlidLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it is given a view that exists;
            // if it throws, that exception propagates out of this method unchanged and is not
            // turned into the missing-ID message.
            AdSlidLayoutBinding binding_adSlidLayout = AdSlidLayoutBinding.bind(adSlidLayout);

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_ll;
            RoundedCornerFrameLayout btnActionLl = ViewBindings.findChildViewById(rootView, id);
            if (btnActionLl == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_top0;
            TextView btnActionTop0 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionTop0 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_top1;
            ImageView btnActionTop1 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionTop1 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_top2;
            ImageView btnActionTop2 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionTop2 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnFunction;
            TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
            if (btnFunction == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnPerms;
            TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
            if (btnPerms == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnPrivacyPolicy;
            TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxAuthor;
            TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
            if (comBoxAuthor == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxDownDetail;
            LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
            if (comBoxDownDetail == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxMisLike;
            ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
            if (comBoxMisLike == null) {
                break missingId;
            }

            // This id, like native_ad_container and tvTitle further down, is read from another
            // package's R class; only its numeric value matters for the search.
            id = com.kwad.sdk.R.id.icon;
            RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ivAdLogo;
            ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAdLogo == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ivThumb0;
            RatioRoundImageView ivThumb0 = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb0 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ivThumb1;
            RatioRoundImageView ivThumb1 = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb1 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ivThumb2;
            RatioRoundImageView ivThumb2 = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb2 == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ivThumbFlipper;
            ViewFlipper ivThumbFlipper = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbFlipper == null) {
                break missingId;
            }

            id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.thumbCntr;
            CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
            if (thumbCntr == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.tvAppPublisher;
            TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvAppPublisher == null) {
                break missingId;
            }

            id = com.ssui.appupgrade.sdk.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.tvVer;
            TextView tvVer = ViewBindings.findChildViewById(rootView, id);
            if (tvVer == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
            FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded. Many arguments share a type (TextView,
            // ImageView, RatioRoundImageView), so the order here must follow the constructor's
            // parameter list exactly; two swapped arguments would still compile but would bind the
            // wrong views.
            return new NativeAdRightImgsTxtBindViewBinding(rootView, adLogoCntr, binding_adSlidLayout,
                    btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2,
                    btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail,
                    comBoxMisLike, icon, ivAdLogo, ivThumb0, ivThumb1, ivThumb2, ivThumbFlipper,
                    nativeAdContainer, thumbCntr, tvAppPublisher, tvTitle, tvVer,
                    videoViewContainer);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the
        // package:type/entry form, giving a message such as "Missing required view with ID:
        // <package>:id/btnPerms".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument inflate with a non-null parent attaches the layout's views to parent, and
     * bind then searches the whole of parent. Because of that, an earlier child of parent that
     * already carries one of the same ids could be matched instead of the newly inflated view.
     */
    @NonNull
    public static NativeAdRightImgsTxtBindViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent is rejected here with the
        // message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a root given, inflate returns parent itself, so the result is not kept; parent is
        // bound directly on the next line.
        inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_right_imgs_txt_bind_view, parent);
        return bind(parent);
    }
}
