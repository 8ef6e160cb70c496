/*
 * Inflates the smart_info_widget_news_4x2 layout, or wraps a view tree already inflated from it,
 * and exposes twelve of its views as typed final fields. Both inflate overloads end in bind. bind
 * looks up each required child by resource ID in a fixed order and calls the private constructor
 * only after every lookup succeeds, so a binding never exists with a null field. The root doubles
 * as background, so getRoot and background return the same FrameLayout. Instances hold nothing
 * beyond these references.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoWidgetNews4x2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object in as background.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Not looked up by ID: bind stores the root view itself here, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnRefreshAll;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final LinearLayout layerError;

  @NonNull
  public final LinearLayout layerPrivacy;

  @NonNull
  public final LinearLayout layerSkeleton;

  @NonNull
  public final ImageView play1;

  @NonNull
  public final TextView text1;

  private SmartInfoWidgetNews4x2Binding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull FrameLayout background, @NonNull TextView btnApply, @NonNull TextView btnRefreshAll,
      @NonNull LinearLayout content1, @NonNull ImageView image1,
      @NonNull LinearLayout layerContent, @NonNull LinearLayout layerError,
      @NonNull LinearLayout layerPrivacy, @NonNull LinearLayout layerSkeleton,
      @NonNull ImageView play1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.appName = appName;
    this.background = background;
    this.btnApply = btnApply;
    this.btnRefreshAll = btnRefreshAll;
    this.content1 = content1;
    this.image1 = image1;
    this.layerContent = layerContent;
    this.layerError = layerError;
    this.layerPrivacy = layerPrivacy;
    this.layerSkeleton = layerSkeleton;
    this.play1 = play1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static SmartInfoWidgetNews4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static SmartInfoWidgetNews4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.smart_info_widget_news_4x2, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a FrameLayout root with every listed ID somewhere in its subtree. findChildViewById
   * searches the root's children and their descendants, not the root itself. A missing view ends
   * in a NullPointerException naming its ID, and a root of another type fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static SmartInfoWidgetNews4x2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    // id is set before each lookup, so a break out of the labeled block leaves it holding the ID
    // that failed; only the first missing view in this order is reported.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast comes after the appName lookup, so a root that lacks appName reports the missing
      // ID before any ClassCastException can arise.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnRefreshAll;
      TextView btnRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAll == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.layerContent;
      LinearLayout layerContent = ViewBindings.findChildViewById(rootView, id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.layerError;
      LinearLayout layerError = ViewBindings.findChildViewById(rootView, id);
      if (layerError == null) {
        break missingId;
      }

      id = R.id.layerPrivacy;
      LinearLayout layerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layerPrivacy == null) {
        break missingId;
      }

      id = R.id.layerSkeleton;
      LinearLayout layerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layerSkeleton == null) {
        break missingId;
      }

      id = R.id.play1;
      ImageView play1 = ViewBindings.findChildViewById(rootView, id);
      if (play1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new SmartInfoWidgetNews4x2Binding((FrameLayout) rootView, appName, background, btnApply,
          btnRefreshAll, content1, image1, layerContent, layerError, layerPrivacy, layerSkeleton,
          play1, text1);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing btnApply yields a
    // message ending in ":id/btnApply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
