/*
 * Binds the children of one inflated layout to typed fields, so callers can reach each view
 * without doing their own lookups. Both inflate overloads lead into bind, which checks every
 * required child and then either builds the binding through the private constructor or throws. The
 * root view is held twice: privately for getRoot, and publicly as nativeAdContainer, with both
 * pointing at the same object. All fields are final, so a binding reflects the hierarchy as it was
 * found at bind time and never refreshes it.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.CustomChildLpFrameLayout;
import com.smart.system.infostream.ui.combox.ComBoxAdViewStyle2;
import com.smart.system.infostream.ui.combox.ComBoxDownload2;
import com.smart.system.infostream.ui.widget.InfoFrameLayout;
import com.smart.system.infostream.widget.SpaceView;
import com.smart.system.uikit.widget.CustomFrameLayout;

/**
 * Each public field holds a view found under the root by its id, and a binding exists only when
 * every one of them was found, which is why all are marked non-null.
 */
public final class SmartInfoNativeAdBigProtraitImgBinding implements ViewBinding {
    /**
     * Returned by getRoot with the narrower InfoFrameLayout type; this is the same object that is
     * stored in nativeAdContainer.
     */
    @NonNull
    private final InfoFrameLayout rootView;

    @NonNull
    public final FrameLayout adLogoCntr;

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final LinearLayout btnAdless;

    @NonNull
    public final Button btnDebug;

    @NonNull
    public final TextView btnFunction;

    @NonNull
    public final TextView btnPerms;

    @NonNull
    public final TextView btnPrivacyPolicy;

    @NonNull
    public final ComBoxAdViewStyle2 comBoxAdView;

    @NonNull
    public final LinearLayout comBoxDownDetail;

    @NonNull
    public final ComBoxDownload2 comBoxDownload;

    @NonNull
    public final ImageView ivAdLogo;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivThumbBlur;

    /**
     * This field is not looked up by id: bind assigns the root view itself here, so this field and
     * getRoot return the same instance.
     */
    @NonNull
    public final InfoFrameLayout nativeAdContainer;

    @NonNull
    public final CustomFrameLayout thumbCntr;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvAppVer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SpaceView videoViewClickStub;

    @NonNull
    public final CustomChildLpFrameLayout videoViewContainer;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which passes
     * in views it has already checked for null; the constructor itself stores them without any
     * checks.
     */
    private SmartInfoNativeAdBigProtraitImgBinding(@NonNull InfoFrameLayout rootView,
            @NonNull FrameLayout adLogoCntr, @NonNull LinearLayout adView,
            @NonNull LinearLayout btnAdless, @NonNull Button btnDebug, @NonNull TextView btnFunction,
            @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
            @NonNull ComBoxAdViewStyle2 comBoxAdView, @NonNull LinearLayout comBoxDownDetail,
            @NonNull ComBoxDownload2 comBoxDownload, @NonNull ImageView ivAdLogo,
            @NonNull ImageView ivThumb, @NonNull ImageView ivThumbBlur,
            @NonNull InfoFrameLayout nativeAdContainer, @NonNull CustomFrameLayout thumbCntr,
            @NonNull TextView tvAppPublisher, @NonNull TextView tvAppVer, @NonNull TextView tvTitle,
            @NonNull SpaceView videoViewClickStub, @NonNull CustomChildLpFrameLayout videoViewContainer) {
        this.rootView = rootView;
        this.adLogoCntr = adLogoCntr;
        this.adView = adView;
        this.btnAdless = btnAdless;
        this.btnDebug = btnDebug;
        this.btnFunction = btnFunction;
        this.btnPerms = btnPerms;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.comBoxAdView = comBoxAdView;
        this.comBoxDownDetail = comBoxDownDetail;
        this.comBoxDownload = comBoxDownload;
        this.ivAdLogo = ivAdLogo;
        this.ivThumb = ivThumb;
        this.ivThumbBlur = ivThumbBlur;
        this.nativeAdContainer = nativeAdContainer;
        this.thumbCntr = thumbCntr;
        this.tvAppPublisher = tvAppPublisher;
        this.tvAppVer = tvAppVer;
        this.tvTitle = tvTitle;
        this.videoViewClickStub = videoViewClickStub;
        this.videoViewContainer = videoViewContainer;
    }

    /**
     * The return type is InfoFrameLayout rather than View, so callers can use that class's methods
     * without casting.
     */
    @Override
    @NonNull
    public InfoFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere; the caller must add it to a hierarchy.
     */
    @NonNull
    public static SmartInfoNativeAdBigProtraitImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartInfoNativeAdBigProtraitImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so the
        // parent still supplies layout params for the root while the actual attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.smart_info_native_ad_big_protrait_img, parent, false);
        // When attachToParent is true, parent must be non-null despite its Nullable mark; a null
        // parent here fails with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static SmartInfoNativeAdBigProtraitImgBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        // Lookups run in alphabetical id order and stop at the first miss. For example, if ivThumb
        // and tvTitle are both absent, ivThumb is the twelfth lookup and fails first, so only its
        // name reaches the error.
        missingId: {
            id = R.id.adLogoCntr;
            FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
            if (adLogoCntr == null) {
                break missingId;
            }

            id = R.id.adView;
            LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.btnAdless;
            LinearLayout btnAdless = ViewBindings.findChildViewById(rootView, id);
            if (btnAdless == null) {
                break missingId;
            }

            id = R.id.btnDebug;
            Button btnDebug = ViewBindings.findChildViewById(rootView, id);
            if (btnDebug == null) {
                break missingId;
            }

            id = R.id.btnFunction;
            TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
            if (btnFunction == null) {
                break missingId;
            }

            id = R.id.btnPerms;
            TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
            if (btnPerms == null) {
                break missingId;
            }

            id = R.id.btnPrivacyPolicy;
            TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.comBoxAdView;
            ComBoxAdViewStyle2 comBoxAdView = ViewBindings.findChildViewById(rootView, id);
            if (comBoxAdView == null) {
                break missingId;
            }

            id = R.id.comBoxDownDetail;
            LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
            if (comBoxDownDetail == null) {
                break missingId;
            }

            id = R.id.comBoxDownload;
            ComBoxDownload2 comBoxDownload = ViewBindings.findChildViewById(rootView, id);
            if (comBoxDownload == null) {
                break missingId;
            }

            id = R.id.ivAdLogo;
            ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAdLogo == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivThumbBlur;
            ImageView ivThumbBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbBlur == null) {
                break missingId;
            }

            // The root is cast here rather than searched for by id; if the layout's root is not an
            // InfoFrameLayout, this line throws ClassCastException instead of the missing-view
            // error below.
            InfoFrameLayout nativeAdContainer = (InfoFrameLayout) rootView;

            id = R.id.thumbCntr;
            CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
            if (thumbCntr == null) {
                break missingId;
            }

            id = R.id.tvAppPublisher;
            TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvAppPublisher == null) {
                break missingId;
            }

            id = R.id.tvAppVer;
            TextView tvAppVer = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.videoViewClickStub;
            SpaceView videoViewClickStub = ViewBindings.findChildViewById(rootView, id);
            if (videoViewClickStub == null) {
                break missingId;
            }

            id = R.id.videoViewContainer;
            CustomChildLpFrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed; the root is cast again for the
            // rootView parameter, giving the same object as nativeAdContainer.
            return new SmartInfoNativeAdBigProtraitImgBinding((InfoFrameLayout) rootView, adLogoCntr,
                    adView, btnAdless, btnDebug, btnFunction, btnPerms, btnPrivacyPolicy,
                    comBoxAdView, comBoxDownDetail, comBoxDownload, ivAdLogo, ivThumb, ivThumbBlur,
                    nativeAdContainer, thumbCntr, tvAppPublisher, tvAppVer, tvTitle,
                    videoViewClickStub, videoViewContainer);
        }
        // Reached only by a break, so id still holds the last value assigned, which is the id
        // whose lookup returned null; getResourceName turns it into a readable package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name, so code that wants
        // to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
