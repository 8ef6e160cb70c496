/*
 * Binds the floating native ad layout's ten required views to typed fields. inflate adds the
 * layout to a parent and binds that parent. bind walks the given tree in a fixed order and either
 * returns a complete instance or throws with the resource name of the first id not found.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;
import com.smart.system.webview.R;

import java.util.Objects;

public final class NativeAdFloatBindViewBinding implements ViewBinding {
  /**
   * This is the root passed to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final TextView arrowRight;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RatioRoundImageView ivThumb;

  /**
   * A RelativeLayout here, while the card and big-top-image bindings expect a LinearLayout under
   * the same id. Each layout file must use the class its binding declares, or the cast in bind
   * fails.
   */
  @NonNull
  public final RelativeLayout nativeAdContainer;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  /**
   * The field name differs from its id, tvVer_ll. Lookup uses the id, so renaming the field does
   * not affect which view is found.
   */
  @NonNull
  public final LinearLayout tvVerLayout;

  @NonNull
  public final FrameLayout videoViewContainer;

  private NativeAdFloatBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
      @NonNull TextView arrowRight, @NonNull TextView comBoxAuthor,
      @NonNull ImageView comBoxMisLike, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull RelativeLayout nativeAdContainer,
      @NonNull CustomFrameLayout thumbCntr, @NonNull LinearLayout tvVerLayout,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.arrowRight = arrowRight;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.nativeAdContainer = nativeAdContainer;
    this.thumbCntr = thumbCntr;
    this.tvVerLayout = tvVerLayout;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFloatBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first, because the views are attached into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_float_bind_view, parent);
    // Binds the parent rather than a fresh view, because the two-argument inflate attached the
    // views there.
    return bind(parent);
  }

  @NonNull
  public static NativeAdFloatBindViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id for the error message.
    int id;
    // A failed lookup breaks from here to the throw. The return is reached only after all ten
    // lookups succeed.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.arrow_right;
      TextView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxAuthor;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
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
      RelativeLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.thumbCntr;
      CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
        break missingId;
      }

      // Example: with tvVer_ll missing but videoViewContainer present, the break happens at this
      // lookup and the message names tvVer_ll.
      id = com.smart.app.zhangtu.largeFontWeather.R.id.tvVer_ll;
      LinearLayout tvVerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVerLayout == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      return new NativeAdFloatBindViewBinding(rootView, adLogoCntr, arrowRight, comBoxAuthor,
          comBoxMisLike, ivAdLogo, ivThumb, nativeAdContainer, thumbCntr, tvVerLayout,
          videoViewContainer);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name; in the case above it ends in id/tvVer_ll.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
