/*
 * Binds the views of an app-download variant of the ad card to typed fields. Besides the common
 * card views, it adds text views and a detail row for publisher, version, function, permissions
 * and privacy policy, and its icon is a RoundImageView. inflate adds the layout to a given parent
 * and binds that parent, while bind can also be called on any view that already holds the layout.
 * bind fetches every required view by ID in declaration order and either returns a complete
 * binding or throws with the first missing ID.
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

/**
 * Each public field is final and non-null, so code holding an instance can use any view directly
 * without null checks. The set is only fixed once, in the constructor.
 */
public final class NativeAdVerticalBigImgTxtDownloadBindViewBinding implements ViewBinding {
  /**
   * The view handed to bind. When built through inflate this is the caller's parent, so getRoot
   * returns that container rather than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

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

  /**
   * Typed as RoundImageView here, unlike the RatioRoundImageView icon in the non-download binding,
   * so the layout's icon must be of this class or the lookup assignment throws ClassCastException.
   */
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

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final LinearLayout tvVerLl;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor only stores them.
   */
  private NativeAdVerticalBigImgTxtDownloadBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull TextView btnAction,
      @NonNull RoundedCornerFrameLayout btnActionLl, @NonNull TextView btnActionTop0,
      @NonNull ImageView btnActionTop1, @NonNull ImageView btnActionTop2,
      @NonNull TextView btnFunction, @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
      @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
      @NonNull LinearLayout noAdBtn, @NonNull CustomFrameLayout thumbCntr,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle, @NonNull TextView tvVer,
      @NonNull LinearLayout tvVerLl, @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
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
    this.tvVerLl = tvVerLl;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the views directly inside parent, so the layout's views become children of the caller's
   * container and the binding's root is that container.
   */
  @NonNull
  public static NativeAdVerticalBigImgTxtDownloadBindViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the non-null annotation at run time, so a null parent throws at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it. The returned view is unused
    // since bind searches from parent.
    inflater.inflate(
        com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_vertical_big_img_txt_download_bind_view,
        parent);
    return bind(parent);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the children of rootView and not
   * rootView itself. Each result is cast to the type of its local, so a matching ID on a view of
   * another class throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static NativeAdVerticalBigImgTxtDownloadBindViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup and declared outside the block, so when a lookup fails it still
    // names the view that was not found.
    int id;
    // Any null result breaks out here and skips the return. Checking stops at the first missing
    // view, so a layout lacking several views reports only the earliest one in this order.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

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

      // btnFunction, btnPerms and btnPrivacyPolicy are required text views with no counterpart in
      // the non-download binding. A layout meant for that binding fails here.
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

      // Required container for the download detail row. A layout without this ID makes bind throw,
      // even if every text view inside it exists.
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

      // This ID comes from a different generated R class than most lookups; the search depends
      // only on its numeric value.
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

      // tvAppPublisher and tvVer are required here, so both must exist even when the card shows no
      // publisher or version text.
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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tvVer_ll;
      LinearLayout tvVerLl = ViewBindings.findChildViewById(rootView, id);
      if (tvVerLl == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every non-null field of the new binding is
      // backed by a real view.
      return new NativeAdVerticalBigImgTxtDownloadBindViewBinding(rootView, adLogoCntr, btnAction,
          btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2, btnFunction, btnPerms,
          btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike, icon, ivAdLogo, ivThumb,
          nativeAdContainer, noAdBtn, thumbCntr, tvAppPublisher, tvTitle, tvVer, tvVerLl,
          videoViewContainer);
    }
    // getResourceName gives the ID's package:type/entry name for the message. For example, a
    // layout with all views except btnPerms passes the first seven lookups, id keeps btnPerms's
    // ID, and the message ends in id/btnPerms. The local can reuse the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
