/*
 * Gives typed access to every required view of the big-image native ad layout, so callers can
 * avoid repeated findViewById calls. inflate puts the layout's views into a caller's parent and
 * then hands that parent to bind. bind looks up each required child by resource ID in a fixed
 * order and passes them all to the private constructor. If any lookup comes back null, bind stops
 * there and throws, so a binding that is returned has every field filled. The fields are final and
 * set once, and an instance holds no other state.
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

public final class NativeAdBigImageBindViewBinding implements ViewBinding {
    /**
     * The view given to bind and returned by getRoot. When the binding comes from inflate, this is
     * the caller's parent ViewGroup rather than a view created for this binding, so it may contain
     * other children too.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adLogoCntr;

    /**
     * A nested binding for the ad_slid_layout child, not a raw view. That sub-layout's children
     * are reached through this object's own fields.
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
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvAppPublisher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVer;

    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * Only bind calls this, after every argument has passed its null check. Parameters are
     * positional and many share a type, such as the TextViews and ImageViews. A swapped argument
     * would still compile but wire the wrong view to a field, so any new view needs its field,
     * parameter, assignment and call argument kept in the same order.
     */
    private NativeAdBigImageBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
            @NonNull AdSlidLayoutBinding adSlidLayout, @NonNull TextView btnAction,
            @NonNull RoundedCornerFrameLayout btnActionLl, @NonNull TextView btnActionTop0,
            @NonNull ImageView btnActionTop1, @NonNull ImageView btnActionTop2,
            @NonNull TextView btnFunction, @NonNull TextView btnPerms,
            @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
            @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
            @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
            @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
            @NonNull LinearLayout noAdBtn, @NonNull CustomFrameLayout thumbCntr,
            @NonNull View titleLine, @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle,
            @NonNull TextView tvVer, @NonNull FrameLayout videoViewContainer) {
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
        this.titleLine = titleLine;
        this.tvAppPublisher = tvAppPublisher;
        this.tvTitle = tvTitle;
        this.tvVer = tvVer;
        this.videoViewContainer = videoViewContainer;
    }

    /**
     * Returns exactly the view that bind received, which for inflate is the caller's parent rather
     * than a separate layout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * LayoutInflater.inflate(int, ViewGroup) attaches the inflated views to a non-null parent.
     * bind then searches that parent for the required children, so the binding's root is the
     * parent itself.
     */
    @NonNull
    public static NativeAdBigImageBindViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The non-null annotation isn't enforced at runtime for Java callers. This check fails
        // fast with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_big_image_bind_view, parent);
        return bind(parent);
    }

    /**
     * Every step writes the ID into id before the lookup. When a lookup returns null and control
     * breaks out of the labelled block, id still holds the ID of the view that was missing.
     * ViewBindings.findChildViewById searches the descendants of rootView, so an ID carried only
     * by rootView itself would not satisfy a lookup.
     */
    @NonNull
    public static NativeAdBigImageBindViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first miss, so only one absent ID is ever
        // reported. For example, if adLogoCntr and the slide layout are found but btnAction is
        // not, id ends up as the btnAction ID and nothing after it is looked up.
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
            // Runs only after the child has been found, and builds the nested binding from inside
            // that child. Any exception thrown by AdSlidLayoutBinding.bind propagates directly and
            // skips the message built at the end of this method.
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

            // This ID is read from a different R class than its neighbours, but the lookup and the
            // null check work the same way.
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

            id = com.smart.app.zhangtu.largeFontWeather.R.id.titleLine;
            // Since the field is a plain View, a view of any type with this ID passes the check.
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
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

            // This is the last lookup. Once it passes, every required view has been found and
            // nothing further can break out of the block.
            id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
            FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order exactly.
            return new NativeAdBigImageBindViewBinding(rootView, adLogoCntr, binding_adSlidLayout,
                    btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2,
                    btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail,
                    comBoxMisLike, icon, ivAdLogo, ivThumb, nativeAdContainer, noAdBtn, thumbCntr,
                    titleLine, tvAppPublisher, tvTitle, tvVer, videoViewContainer);
        }
        // getResourceName turns the numeric id into a "package:type/entry" string, so a missing
        // tvVer reads as something like "<package>:id/tvVer". If id isn't a known resource, this
        // call throws Resources.NotFoundException instead of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so the crash message
        // names the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
