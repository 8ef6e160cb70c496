/*
 * Inflates the smart_info_widget_news_4x3_search layout, or wraps a tree already built from it,
 * and exposes eighteen of its views as typed final fields. Unlike the other two news bindings, it
 * has no appName, btnApply or layerPrivacy. It adds btnSearch, contentSearch, progressBarRefresh,
 * searchBox and tvSearchHint, and btnRefreshAll here is a LinearLayout rather than a TextView.
 * Both inflate overloads lead to bind, which checks every ID before the private constructor runs,
 * so no field is null. The root serves as both getRoot and background.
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

public final class SmartInfoWidgetNews4x3SearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this object in background.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the root view itself, cast to FrameLayout, not found by ID.
   */
  @NonNull
  public final FrameLayout background;

  /**
   * Typed LinearLayout in this binding, so code written against the TextView btnRefreshAll of the
   * other bindings cannot set text on it directly.
   */
  @NonNull
  public final LinearLayout btnRefreshAll;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final LinearLayout contentSearch;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final LinearLayout layerError;

  @NonNull
  public final LinearLayout layerSkeleton;

  @NonNull
  public final ImageView play1;

  @NonNull
  public final ImageView play2;

  /**
   * Typed ImageView, not a ProgressBar; callers work with it through the ImageView API.
   */
  @NonNull
  public final ImageView progressBarRefresh;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvSearchHint;

  private SmartInfoWidgetNews4x3SearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull LinearLayout btnRefreshAll,
      @NonNull ImageView btnSearch, @NonNull LinearLayout content1, @NonNull LinearLayout content2,
      @NonNull LinearLayout contentSearch, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LinearLayout layerContent, @NonNull LinearLayout layerError,
      @NonNull LinearLayout layerSkeleton, @NonNull ImageView play1, @NonNull ImageView play2,
      @NonNull ImageView progressBarRefresh, @NonNull LinearLayout searchBox,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.background = background;
    this.btnRefreshAll = btnRefreshAll;
    this.btnSearch = btnSearch;
    this.content1 = content1;
    this.content2 = content2;
    this.contentSearch = contentSearch;
    this.image1 = image1;
    this.image2 = image2;
    this.layerContent = layerContent;
    this.layerError = layerError;
    this.layerSkeleton = layerSkeleton;
    this.play1 = play1;
    this.play2 = play2;
    this.progressBarRefresh = progressBarRefresh;
    this.searchBox = searchBox;
    this.text1 = text1;
    this.text2 = text2;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root has no layout params from a
   * container.
   */
  @NonNull
  public static SmartInfoWidgetNews4x3SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static SmartInfoWidgetNews4x3SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false builds layout params for the root without letting the
    // inflater attach it; addView below attaches it if asked.
    View root = inflater.inflate(R.layout.smart_info_widget_news_4x3_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so if a view is missing, the exception propagates with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Needs a FrameLayout root whose subtree, excluding the root itself, contains all seventeen
   * looked-up IDs. A missing ID raises a NullPointerException that names it. A root that is not a
   * FrameLayout raises a ClassCastException before any lookup runs.
   */
  @NonNull
  public static SmartInfoWidgetNews4x3SearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    // Every lookup sets id first, so breaking out carries the failing ID past the block; only the
    // first missing view in this order is reported.
    missingId: {
      // The cast is the first step here, so a root of the wrong type fails at once, before any ID
      // is checked.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.btnRefreshAll;
      // findChildViewById is generic and returns whatever view has the ID; if that view is not a
      // LinearLayout, this assignment throws a ClassCastException instead of taking the
      // missing-view path.
      LinearLayout btnRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAll == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.contentSearch;
      LinearLayout contentSearch = ViewBindings.findChildViewById(rootView, id);
      if (contentSearch == null) {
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

      // A view with this ID that is not an ImageView fails the implicit cast on assignment rather
      // than breaking out.
      id = R.id.progressBarRefresh;
      ImageView progressBarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRefresh == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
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

      // Last lookup: if only tvSearchHint is absent, every earlier view was found, and the message
      // names this ID.
      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is cast again for the private
      // field.
      return new SmartInfoWidgetNews4x3SearchBinding((FrameLayout) rootView, background,
          btnRefreshAll, btnSearch, content1, content2, contentSearch, image1, image2, layerContent,
          layerError, layerSkeleton, play1, play2, progressBarRefresh, searchBox, text1, text2,
          tvSearchHint);
    }
    // getResourceName returns "package:type/entry", so a missing searchBox yields a message ending
    // in ":id/searchBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
