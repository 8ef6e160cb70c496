/*
 * Holds typed references to the hotlist widget layout: a FrameLayout root plus thirteen views
 * found inside it, among them three content rows with texts and four layer containers. Unlike the
 * weather bindings, inflate here creates a new root and adds it to a parent only on request. bind
 * then works from that new root. The root does double duty, serving both as getRoot's result and
 * as the background field, and bind casts it to FrameLayout. A missing id raises a
 * NullPointerException naming the first id not found, so a returned binding has every field set.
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

public final class SmartInfoWidgetHotlist4x2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout rather than View, which lets getRoot return the narrower type without a
   * cast at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as rootView; bind takes it from the root cast rather than from a lookup, so it
   * cannot be missing, and changes made through either field affect both.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final LinearLayout content3;

  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final LinearLayout layerError;

  @NonNull
  public final LinearLayout layerPrivacy;

  @NonNull
  public final LinearLayout layerSkeleton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private SmartInfoWidgetHotlist4x2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView appName, @NonNull ImageView arrow, @NonNull FrameLayout background,
      @NonNull TextView btnApply, @NonNull LinearLayout content1, @NonNull LinearLayout content2,
      @NonNull LinearLayout content3, @NonNull LinearLayout layerContent,
      @NonNull LinearLayout layerError, @NonNull LinearLayout layerPrivacy,
      @NonNull LinearLayout layerSkeleton, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.appName = appName;
    this.arrow = arrow;
    this.background = background;
    this.btnApply = btnApply;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.layerContent = layerContent;
    this.layerError = layerError;
    this.layerPrivacy = layerPrivacy;
    this.layerSkeleton = layerSkeleton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWidgetHotlist4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWidgetHotlist4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; adding is
    // done separately below so that bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.smart_info_widget_hotlist_4x2, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWidgetHotlist4x2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching so a break carries the failed id. For example,
    // with appName, arrow, btnApply and content1 found but content2 missing, id equals
    // R.id.content2 and the message ends in a name of the form package:id/content2.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This cast runs after appName and arrow are found, so a missing appName is reported as a
      // missing-view NullPointerException before a root of the wrong type could raise
      // ClassCastException.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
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

      id = R.id.content3;
      LinearLayout content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed, and the root is cast again to fill the
      // FrameLayout-typed rootView.
      return new SmartInfoWidgetHotlist4x2Binding((FrameLayout) rootView, appName, arrow,
          background, btnApply, content1, content2, content3, layerContent, layerError, layerPrivacy,
          layerSkeleton, text1, text2, text3);
    }
    // The numeric id is turned into its readable resource name only on this failure path, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
