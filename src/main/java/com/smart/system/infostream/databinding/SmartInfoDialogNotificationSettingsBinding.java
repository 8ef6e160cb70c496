/*
 * Binds the notification-settings dialog layout: a content container plus four TextViews for the
 * title, description and positive and negative texts. Callers either inflate, which builds the
 * tree and then calls bind, or call bind directly on an existing tree. bind needs all five views
 * under a FrameLayout root and throws on the first missing one.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoDialogNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView negativeTextView;

  @NonNull
  public final TextView positiveTextView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private SmartInfoDialogNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView negativeTextView,
      @NonNull TextView positiveTextView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.negativeTextView = negativeTextView;
    this.positiveTextView = positiveTextView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoDialogNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoDialogNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so it can shape layout params, and attaching stays under
    // the flag below.
    View root = inflater.inflate(R.layout.smart_info_dialog_notification_settings, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoDialogNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id keeps the ID being searched, so the first null leaves id
    // naming the missing view. If tvDesc is absent, tvTitle is never searched and the message
    // names tvDesc.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negativeTextView;
      TextView negativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (negativeTextView == null) {
        break missingId;
      }

      id = R.id.positiveTextView;
      TextView positiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SmartInfoDialogNotificationSettingsBinding((FrameLayout) rootView, content,
          negativeTextView, positiveTextView, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
