/*
 * Binds an ad item layout whose root is an InfoFrameLayout holding an ad view container and a
 * debug button. inflate builds and optionally attaches the tree, and bind finds both children or
 * throws naming the first missing ID. The root is stored twice: once privately for getRoot and
 * once as the public rootView field.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.widget.InfoFrameLayout;

public final class SmartInfoDrawItemAdBinding implements ViewBinding {
  @NonNull
  private final InfoFrameLayout root;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final Button btnUiDebug;

  @NonNull
  public final InfoFrameLayout rootView;

  private SmartInfoDrawItemAdBinding(@NonNull InfoFrameLayout root,
      @NonNull RelativeLayout adViewContainer, @NonNull Button btnUiDebug,
      @NonNull InfoFrameLayout rootView) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.btnUiDebug = btnUiDebug;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfoFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartInfoDrawItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoDrawItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.smart_info_draw_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoDrawItemAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adViewContainer is checked before btnUiDebug, so if both are missing the message names
      // adViewContainer.
      id = R.id.adViewContainer;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnUiDebug;
      Button btnUiDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnUiDebug == null) {
        break missingId;
      }

      // Both this cast and the one in the constructor call apply to the same view, so root and
      // rootView always end up identical, and a non-InfoFrameLayout root throws ClassCastException
      // here.
      InfoFrameLayout rootView_ = (InfoFrameLayout) rootView;

      return new SmartInfoDrawItemAdBinding((InfoFrameLayout) rootView, adViewContainer,
          btnUiDebug, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
