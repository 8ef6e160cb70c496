/*
 * Holds typed references to the 15 views of a native ad layout: layout containers, text views,
 * image views and a round icon, with no nested binding. bind checks each required view under a
 * root in a fixed order and constructs the object only when all are present; otherwise it throws,
 * naming the first id that was missing. inflate attaches the layout to a caller's parent and binds
 * that parent, so getRoot returns the parent rather than a new view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.webview.R;

/**
 * Every field is final and set once by the private constructor, so the references stay fixed for
 * the life of the binding even if views are later removed from the hierarchy.
 */
public final class NativeAdTopFloatBindViewBinding implements ViewBinding {
    /**
     * After inflate this is the parent passed by the caller, which is also the view bind searched.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adLogoCntr;

    @NonNull
    public final LinearLayout btn;

    @NonNull
    public final TextView btnFunction;

    @NonNull
    public final TextView btnMore;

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

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVer;

    /**
     * Reached only from bind, after each view argument has been checked for null; it only stores
     * the references.
     */
    private NativeAdTopFloatBindViewBinding(@NonNull View rootView,
            @NonNull FrameLayout adLogoCntr, @NonNull LinearLayout btn,
            @NonNull TextView btnFunction, @NonNull TextView btnMore,
            @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
            @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
            @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon,
            @NonNull ImageView ivAdLogo, @NonNull LinearLayout nativeAdContainer,
            @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle,
            @NonNull TextView tvVer) {
        this.rootView = rootView;
        this.adLogoCntr = adLogoCntr;
        this.btn = btn;
        this.btnFunction = btnFunction;
        this.btnMore = btnMore;
        this.btnPerms = btnPerms;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.comBoxAuthor = comBoxAuthor;
        this.comBoxDownDetail = comBoxDownDetail;
        this.comBoxMisLike = comBoxMisLike;
        this.icon = icon;
        this.ivAdLogo = ivAdLogo;
        this.nativeAdContainer = nativeAdContainer;
        this.tvAppPublisher = tvAppPublisher;
        this.tvTitle = tvTitle;
        this.tvVer = tvVer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order and the first null ends the search. Example: if btnFunction
     * exists but btn_More does not, id still holds the btn_More id when the block exits, later ids
     * such as btnPerms are never checked, and the thrown message names btn_More. A view found
     * under the right id but of another class fails with a ClassCastException at its typed
     * assignment instead.
     */
    @NonNull
    public static NativeAdTopFloatBindViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.adLogoCntr;
            FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
            if (adLogoCntr == null) {
                break missingId;
            }

            // This id, like icon, native_ad_container and tvTitle below, comes from another
            // package's R class; matching depends only on its integer value equalling the id in
            // the layout.
            id = com.ssui.appupgrade.sdk.R.id.btn;
            LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btnFunction;
            TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
            if (btnFunction == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.btn_More;
            TextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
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

            id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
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

            // Only reached when all 15 lookups succeeded; several parameters share the TextView
            // type, so swapping two of them here would compile yet bind the wrong views.
            return new NativeAdTopFloatBindViewBinding(rootView, adLogoCntr, btn, btnFunction,
                    btnMore, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail,
                    comBoxMisLike, icon, ivAdLogo, nativeAdContainer, tvAppPublisher, tvTitle, tvVer
            );
        }
        // getResourceName turns the failing id into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a non-null parent the two-argument inflate attaches the layout's views to parent, and
     * bind then searches all of parent, including any children it already had.
     */
    @NonNull
    public static NativeAdTopFloatBindViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at runtime, so a null parent is rejected here before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_top_float_bind_view, parent);
        return bind(parent);
    }
}
