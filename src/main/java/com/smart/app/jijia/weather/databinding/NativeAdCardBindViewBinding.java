/*
 * Binds the native ad card layout's fourteen required child views to typed fields. inflate
 * attaches the layout into a caller-supplied parent and binds that parent. bind searches any given
 * tree in a fixed order and either returns a fully populated instance or throws, naming the first
 * id it could not find. Fields are final and are set once through a private constructor that only
 * bind calls.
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

import com.smart.system.webview.R;

import java.util.Objects;

public final class NativeAdCardBindViewBinding implements ViewBinding {
  /**
   * This is the root passed to bind. After inflate it is the parent container, so getRoot returns
   * a view that may hold more than this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final TextView btn;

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

  /**
   * A plain ImageView here, whereas the big-top-image binding expects a RoundImageView under the
   * same id. The view class in this layout must be assignable to ImageView, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ImageView icon;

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
   * Stores references only; bind has already checked each one for null.
   */
  private NativeAdCardBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
      @NonNull TextView btn, @NonNull TextView btnFunction, @NonNull TextView btnMore,
      @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
      @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView icon, @NonNull ImageView ivAdLogo,
      @NonNull LinearLayout nativeAdContainer, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.btn = btn;
    this.btnFunction = btnFunction;
    this.btnMore = btnMore;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxDownDetail = comBoxDownDetail;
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

  @NonNull
  public static NativeAdCardBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout is inflated into it and it then serves as
    // the binding root.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means the returned view is parent itself, so bind(parent) finds the new
    // views among parent's descendants.
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_card_bind_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdCardBindViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw below can report which one failed.
    int id;
    // Any failed lookup breaks to the throw. Only a full pass through all fourteen lookups reaches
    // the return.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnFunction;
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      // Example of the ordering: if btn_More and tvVer are both absent, the break happens here and
      // only btn_More is reported.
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

      id = com.kwad.sdk.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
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

      return new NativeAdCardBindViewBinding(rootView, adLogoCntr, btn, btnFunction, btnMore,
          btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, icon, ivAdLogo,
          nativeAdContainer, tvAppPublisher, tvTitle, tvVer);
    }
    // Resolves the failing id to its resource name, so the message shows a layout name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
