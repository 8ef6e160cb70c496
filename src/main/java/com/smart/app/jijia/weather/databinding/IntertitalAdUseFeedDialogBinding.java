/*
 * Binds a dialog layout that shows an ad inside a RoundViewContainer, with a close image and a
 * LinearLayout button. inflate builds the layout and then calls bind, which finds the three
 * children in order and throws, naming the first one absent. Ids come from two R classes.
 * ad_container comes from the imported R of the appupgrade SDK package. The layout, close and
 * no_ad_btn are taken by full name from the app's own R.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.sdk.weather.widget.RoundViewContainer;
import com.ssui.appupgrade.sdk.R;

public final class IntertitalAdUseFeedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundViewContainer adContainer;

  /**
   * Found by R.id.close, not by an id matching this field's name.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout noAdBtn;

  private IntertitalAdUseFeedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundViewContainer adContainer, @NonNull ImageView closeButton,
      @NonNull LinearLayout noAdBtn) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.noAdBtn = noAdBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so inflate returns the layout's own root, which bind needs;
   * attaching afterwards with addView gives the same tree. When attachToParent is true, parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static IntertitalAdUseFeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.intertital_ad_use_feed_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntertitalAdUseFeedDialogBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The ids stored here come from two R classes, but each is a plain int, so the shared message
    // code after the block handles both.
    missingId: {
      id = R.id.ad_container;
      RoundViewContainer adContainer = ViewBindings.findChildViewById(rootView, R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView,
          com.smart.app.zhangtu.largeFontWeather.R.id.close);
      if (closeButton == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_btn;
      LinearLayout noAdBtn = ViewBindings.findChildViewById(rootView,
          com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_btn);
      if (noAdBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all three children are found.
      return new IntertitalAdUseFeedDialogBinding((RelativeLayout) rootView, adContainer,
          closeButton, noAdBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
