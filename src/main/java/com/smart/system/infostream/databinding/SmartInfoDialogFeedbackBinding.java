/*
 * Binds the feedback dialog layout. inflate builds the view tree and can add it to a parent, then
 * bind finds the back button, header, option and reason containers, the scrolling reasons panel
 * and the title. bind fails on the first view it cannot find, and it needs the root to be a
 * FrameLayout, which getRoot returns already typed.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoDialogFeedbackBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout optionsCntr;

  @NonNull
  public final LinearLayout panelView;

  @NonNull
  public final LinearLayout reasonsCntr;

  @NonNull
  public final ScrollView reasonsPanel;

  @NonNull
  public final TextView title;

  private SmartInfoDialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout header, @NonNull LinearLayout optionsCntr,
      @NonNull LinearLayout panelView, @NonNull LinearLayout reasonsCntr,
      @NonNull ScrollView reasonsPanel, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.optionsCntr = optionsCntr;
    this.panelView = panelView;
    this.reasonsCntr = reasonsCntr;
    this.reasonsPanel = reasonsPanel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // without adding the view, so only attachToParent decides attachment below.
    View root = inflater.inflate(R.layout.smart_info_dialog_feedback, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoDialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first view not found, while id still holds that
    // view's ID. For example, a missing reasonsCntr means reasonsPanel and title are never
    // searched, and the exception names reasonsCntr.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.optionsCntr;
      LinearLayout optionsCntr = ViewBindings.findChildViewById(rootView, id);
      if (optionsCntr == null) {
        break missingId;
      }

      id = R.id.panelView;
      LinearLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.reasonsCntr;
      LinearLayout reasonsCntr = ViewBindings.findChildViewById(rootView, id);
      if (reasonsCntr == null) {
        break missingId;
      }

      id = R.id.reasonsPanel;
      ScrollView reasonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (reasonsPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all seven views are found, so a root that is not a FrameLayout
      // throws ClassCastException even though every child was present.
      return new SmartInfoDialogFeedbackBinding((FrameLayout) rootView, btnBack, header,
          optionsCntr, panelView, reasonsCntr, reasonsPanel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
