/*
 * Gives typed access to every required view of the big top-image native ad layout. inflate places
 * the layout's views into a caller's parent, then binds against that parent. bind finds each
 * required child by ID in a fixed order and builds the binding only if all of them exist. If any
 * are absent, it throws naming the first one missing. Once built, the binding is immutable and
 * holds only the root and the child references.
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

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;
import com.smart.system.webview.R;

public final class NativeAdBigTopImageBindViewBinding implements ViewBinding {
    /**
     * Whatever view bind received. After inflate this is the caller's parent, which may contain
     * other children besides this layout's views.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adLogoCntr;

    /**
     * Wraps the ad_slid_layout child in its own binding type, so callers reach that sub-layout's
     * views through this object rather than through a raw View.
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

    @NonNull
    public final RatioRoundImageView ivThumb;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final LinearLayout noAdBtn;

    @NonNull
    public final CustomFrameLayout thumbCntr;

    /**
     * This layout has no title-line field. tvAppPublisher follows thumbCntr directly, and the
     * constructor, assignments and bind keep that same sequence.
     */
    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVer;

    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * Reached only from bind, with all arguments already checked for null. Because many parameters
     * share a type, arguments must match positions exactly. A misordered TextView or ImageView
     * still compiles but binds the wrong view to the field.
     */
    private NativeAdBigTopImageBindViewBinding(@NonNull View rootView,
            @NonNull FrameLayout adLogoCntr, @NonNull AdSlidLayoutBinding adSlidLayout,
            @NonNull TextView btnAction, @NonNull RoundedCornerFrameLayout btnActionLl,
            @NonNull TextView btnActionTop0, @NonNull ImageView btnActionTop1,
            @NonNull ImageView btnActionTop2, @NonNull TextView btnFunction,
            @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
            @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
            @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon,
            @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb,
            @NonNull LinearLayout nativeAdContainer, @NonNull LinearLayout noAdBtn,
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
        this.ivThumb = ivThumb;
        this.nativeAdContainer = nativeAdContainer;
        this.noAdBtn = noAdBtn;
        this.thumbCntr = thumbCntr;
        this.tvAppPublisher = tvAppPublisher;
        this.tvTitle = tvTitle;
        this.tvVer = tvVer;
        this.videoViewContainer = videoViewContainer;
    }

    /**
     * Returns the view passed to bind, which is the parent ViewGroup when the binding was created
     * through inflate.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout's views to parent. bind then receives parent as
     * its root and searches its descendants for the required views.
     */
    @NonNull
    public static NativeAdBigTopImageBindViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards against Java callers that ignore the non-null annotation, failing with the
        // message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_big_top_image_bind_view, parent);
        return bind(parent);
    }

    /**
     * id is assigned just before each lookup, so breaking out of the labelled block leaves it
     * holding the ID that failed. The throw at the end uses that ID, and findChildViewById looks
     * only below rootView, not at rootView's own ID.
     */
    @NonNull
    public static NativeAdBigTopImageBindViewBinding bind(@NonNull View rootView) {
        int id;
        // The block ends with either a return of the finished binding or a break to the throw, so
        // no partially filled binding is ever created. Only the first missing view is reported.
        // For example, if btnPerms is absent, everything after it is skipped and id holds the
        // btnPerms ID.
        missingId: {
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
            // Only runs once the child has been found. Any exception from the nested bind passes
            // straight out of this method rather than through the missing-ID message.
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

            id = com.smart.app.zhangtu.largeFontWeather.R.id.ivThumb;
            RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // This ID comes from another package's R class, and the found view is used as a
            // LinearLayout like the other containers here.
            id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_btn;
            LinearLayout noAdBtn = ViewBindings.findChildViewById(rootView, id);
            if (noAdBtn == null) {
                break missingId;
            }

            id = com.smart.app.zhangtu.largeFontWeather.R.id.thumbCntr;
            CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
            if (thumbCntr == null) {
                break missingId;
            }

            // Follows thumbCntr directly because this layout binds no title-line view.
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

            // The final lookup. Passing it means every required view was found and the constructor
            // can run.
            id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
            FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            // Only reached after every lookup succeeded. The arguments match the constructor's
            // parameter order one for one.
            return new NativeAdBigTopImageBindViewBinding(rootView, adLogoCntr, binding_adSlidLayout,
                    btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2,
                    btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail,
                    comBoxMisLike, icon, ivAdLogo, ivThumb, nativeAdContainer, noAdBtn, thumbCntr,
                    tvAppPublisher, tvTitle, tvVer, videoViewContainer);
        }
        // Converts the failing numeric id into its "package:type/entry" name for the message. An
        // id unknown to the resources would make this call throw Resources.NotFoundException
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException whose message ends with the resource
        // name of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
