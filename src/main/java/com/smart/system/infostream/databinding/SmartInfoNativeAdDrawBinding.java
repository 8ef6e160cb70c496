/*
 * Binds the children of one inflated layout, whose root is a DrawAdInfoFrameLayout, to typed final
 * fields. The inflate overloads produce the root view and hand it to bind, which looks up each
 * required child in a fixed order. bind either passes all of them to the private constructor or
 * throws, naming the first child it could not find. The root serves both as getRoot's result and
 * as the public nativeAdContainer field.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.CustomChildLpFrameLayout;
import com.smart.system.infostream.ui.ad.view.DrawAdInfoFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance is only ever built with every field present, so code using a binding never needs
 * null checks on these views.
 */
public final class SmartInfoNativeAdDrawBinding implements ViewBinding {
    /**
     * The same object as nativeAdContainer, kept with its concrete type so getRoot can return it
     * without a cast.
     */
    @NonNull
    private final DrawAdInfoFrameLayout rootView;

    @NonNull
    public final RelativeLayout adView;

    @NonNull
    public final LinearLayout bottomArea;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnAction2;

    @NonNull
    public final Button btnDebug;

    @NonNull
    public final TextView btnFunction;

    @NonNull
    public final TextView btnPerms;

    @NonNull
    public final TextView btnPrivacyPolicy;

    @NonNull
    public final CircleImageView comBoxAvatar;

    @NonNull
    public final LinearLayout comBoxDownDetail;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivThumbBlur;

    /**
     * Filled by casting the root itself rather than by an id lookup, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final DrawAdInfoFrameLayout nativeAdContainer;

    @NonNull
    public final FrameLayout thumbCntr;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvAppVer;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CustomChildLpFrameLayout videoViewContainer;

    /**
     * Only bind calls this constructor, after checking every argument for null; the constructor
     * stores the views as given.
     */
    private SmartInfoNativeAdDrawBinding(@NonNull DrawAdInfoFrameLayout rootView,
            @NonNull RelativeLayout adView, @NonNull LinearLayout bottomArea,
            @NonNull TextView btnAction, @NonNull TextView btnAction2, @NonNull Button btnDebug,
            @NonNull TextView btnFunction, @NonNull TextView btnPerms,
            @NonNull TextView btnPrivacyPolicy, @NonNull CircleImageView comBoxAvatar,
            @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView ivThumb,
            @NonNull ImageView ivThumbBlur, @NonNull DrawAdInfoFrameLayout nativeAdContainer,
            @NonNull FrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
            @NonNull TextView tvAppVer, @NonNull TextView tvAuthor, @NonNull TextView tvTitle,
            @NonNull CustomChildLpFrameLayout videoViewContainer) {
        this.rootView = rootView;
        this.adView = adView;
        this.bottomArea = bottomArea;
        this.btnAction = btnAction;
        this.btnAction2 = btnAction2;
        this.btnDebug = btnDebug;
        this.btnFunction = btnFunction;
        this.btnPerms = btnPerms;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.comBoxAvatar = comBoxAvatar;
        this.comBoxDownDetail = comBoxDownDetail;
        this.ivThumb = ivThumb;
        this.ivThumbBlur = ivThumbBlur;
        this.nativeAdContainer = nativeAdContainer;
        this.thumbCntr = thumbCntr;
        this.tvAppPublisher = tvAppPublisher;
        this.tvAppVer = tvAppVer;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
        this.videoViewContainer = videoViewContainer;
    }

    /**
     * The override narrows View to DrawAdInfoFrameLayout, which is allowed because the return type
     * is covariant.
     */
    @Override
    @NonNull
    public DrawAdInfoFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the new root detached with no parent-derived layout params; adding it to a container
     * is the caller's job.
     */
    @NonNull
    public static SmartInfoNativeAdDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartInfoNativeAdDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent generate layout params
        // for the root while deferring the attach to addView below.
        View root = inflater.inflate(R.layout.smart_info_native_ad_draw, parent, false);
        // parent is dereferenced whenever attachToParent is true, so passing true with a null
        // parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the root is attached, so a missing child still leaves the root
        // inside the parent when the exception escapes.
        return bind(root);
    }

    @NonNull
    public static SmartInfoNativeAdDrawBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        // The eighteen lookups run in alphabetical order of id. For example, with btnAction2 and
        // tvAuthor both missing, the fourth lookup breaks out first and the error names
        // btnAction2.
        missingId: {
            id = R.id.adView;
            RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.bottomArea;
            LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnAction2;
            TextView btnAction2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAction2 == null) {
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

            id = R.id.comBoxAvatar;
            CircleImageView comBoxAvatar = ViewBindings.findChildViewById(rootView, id);
            if (comBoxAvatar == null) {
                break missingId;
            }

            id = R.id.comBoxDownDetail;
            LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
            if (comBoxDownDetail == null) {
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

            // A root of any other class throws ClassCastException here, which is a different
            // failure from the missing-view error.
            DrawAdInfoFrameLayout nativeAdContainer = (DrawAdInfoFrameLayout) rootView;

            id = R.id.thumbCntr;
            FrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.videoViewContainer;
            CustomChildLpFrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            // Runs only after every lookup has returned a view; the root cast repeats the one done
            // for nativeAdContainer, so both arguments are the same object.
            return new SmartInfoNativeAdDrawBinding((DrawAdInfoFrameLayout) rootView, adView, bottomArea,
                    btnAction, btnAction2, btnDebug, btnFunction, btnPerms, btnPrivacyPolicy,
                    comBoxAvatar, comBoxDownDetail, ivThumb, ivThumbBlur, nativeAdContainer,
                    thumbCntr, tvAppPublisher, tvAppVer, tvAuthor, tvTitle, videoViewContainer);
        }
        // id keeps the value set just before the failed lookup, so the resource name looked up
        // here is that of the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as a NullPointerException whose message ends with the resource
        // name, not as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
