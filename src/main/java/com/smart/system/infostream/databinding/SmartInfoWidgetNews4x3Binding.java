/*
 * Inflates the smart_info_widget_news_4x3 layout, or wraps a tree already inflated from it, and
 * exposes sixteen of its views as typed final fields. It has the same fields as the 4x2 binding
 * plus a second set of content, image, play and text views. Both inflate overloads funnel into
 * bind. bind resolves every ID in a fixed order before the private constructor runs, so no field
 * is ever null. background and getRoot refer to one FrameLayout, the root.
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

public final class SmartInfoWidgetNews4x3Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is also the object stored in background.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Filled from the root view rather than by an ID lookup, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnRefreshAll;

  @NonNull
  public final LinearLayout content1;

  /**
   * Each numbered field here, such as content2, image2, play2 and text2, is its own required view;
   * bind fails if either copy of a pair is absent.
   */
  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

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
  public final ImageView play2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private SmartInfoWidgetNews4x3Binding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull FrameLayout background, @NonNull TextView btnApply, @NonNull TextView btnRefreshAll,
      @NonNull LinearLayout content1, @NonNull LinearLayout content2, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull LinearLayout layerContent,
      @NonNull LinearLayout layerError, @NonNull LinearLayout layerPrivacy,
      @NonNull LinearLayout layerSkeleton, @NonNull ImageView play1, @NonNull ImageView play2,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.appName = appName;
    this.background = background;
    this.btnApply = btnApply;
    this.btnRefreshAll = btnRefreshAll;
    this.content1 = content1;
    this.content2 = content2;
    this.image1 = image1;
    this.image2 = image2;
    this.layerContent = layerContent;
    this.layerError = layerError;
    this.layerPrivacy = layerPrivacy;
    this.layerSkeleton = layerSkeleton;
    this.play1 = play1;
    this.play2 = play2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static SmartInfoWidgetNews4x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static SmartInfoWidgetNews4x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when requested, the root is added to parent by hand just
    // below.
    View root = inflater.inflate(R.layout.smart_info_widget_news_4x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves an attached root that no binding refers to.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout holding all fifteen looked-up IDs among its descendants.
   * Lookups start at the root's children. Any absent ID triggers a NullPointerException with the
   * resource name. A root of the wrong class triggers a ClassCastException.
   */
  @NonNull
  public static SmartInfoWidgetNews4x3Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    // Each step writes id before searching, so breaking out leaves the failed ID in id for the
    // message after the block; the first gap in this order wins.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This cast runs only after appName is found, so a missing appName is reported even if the
      // root is not a FrameLayout.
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

      // Checked right after content1, so when both are missing the message names content1.
      id = R.id.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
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

      id = R.id.play2;
      ImageView play2 = ViewBindings.findChildViewById(rootView, id);
      if (play2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views.
      return new SmartInfoWidgetNews4x3Binding((FrameLayout) rootView, appName, background,
          btnApply, btnRefreshAll, content1, content2, image1, image2, layerContent, layerError,
          layerPrivacy, layerSkeleton, play1, play2, text1, text2);
    }
    // The message carries the full resource name, for example "package:id/text2" when only text2
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
