/*
 * Looks up the twenty-five views of an ad layout once and exposes them as typed public fields, one
 * of them a nested binding for a sub-layout. Instances come only from bind, reached directly for
 * an existing tree or through inflate, which first adds the layout to a parent and then binds that
 * parent. bind checks the views in a fixed order and builds the nested binding as soon as its
 * holder view is found. The first view that is absent stops the search and raises an error naming
 * its resource, so no partly filled binding is ever returned.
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

public final class NativeAdLeftImgsTxtBindViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind searched, which after inflate is the caller's parent
   * rather than the layout's own top view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  /**
   * Held as a binding object built from the found view, not as the view itself.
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
   * Private and only called from bind after all twenty-five lookups succeed, so each field is set
   * exactly once to a view found under rootView; the parameter order must match the call in bind.
   */
  private NativeAdLeftImgsTxtBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull AdSlidLayoutBinding adSlidLayout,
      @NonNull TextView btnAction, @NonNull RoundedCornerFrameLayout btnActionLl,
      @NonNull TextView btnActionTop0, @NonNull ImageView btnActionTop1,
      @NonNull ImageView btnActionTop2, @NonNull TextView btnFunction,
      @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
      @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb0, @NonNull RatioRoundImageView ivThumb1,
      @NonNull RatioRoundImageView ivThumb2, @NonNull ViewFlipper ivThumbFlipper,
      @NonNull LinearLayout nativeAdContainer, @NonNull CustomFrameLayout thumbCntr,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle, @NonNull TextView tvVer,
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

  @NonNull
  public static NativeAdLeftImgsTxtBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent on a null parent even though the parameter is marked
    // non-null, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to parent and returns
    // parent, so bind searches the parent's whole subtree; if parent already holds views with the
    // same ids, the lookups may find those instead.
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_left_imgs_txt_bind_view, parent);
    return bind(parent);
  }

  /**
   * Works on any view tree containing these ids, not only one produced by inflate; a tree lacking
   * any one of them makes this throw instead of returning.
   */
  @NonNull
  public static NativeAdLeftImgsTxtBindViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; control cannot
    // fall off the end because the block ends in a return.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.ad_slid_layout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSlidLayout == null) {
        break missingId;
      }
      // Built immediately, before the remaining lookups; if a later view is missing, this nested
      // binding is dropped along with the error.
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
      // The lookup returns the found view cast to the declared type, so a view with this id but of
      // another type fails with a ClassCastException rather than the missing-view error.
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

      // Reached only when all twenty-five views were found; argument order follows the
      // constructor's parameter list.
      return new NativeAdLeftImgsTxtBindViewBinding(rootView, adLogoCntr, binding_adSlidLayout,
          btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2, btnFunction,
          btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike, icon,
          ivAdLogo, ivThumb0, ivThumb1, ivThumb2, ivThumbFlipper, nativeAdContainer, thumbCntr,
          tvAppPublisher, tvTitle, tvVer, videoViewContainer);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing view
    // in lookup order; for example, if both btnPerms and tvVer are absent, only btnPerms is
    // reported, by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
