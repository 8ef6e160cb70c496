/*
 * Binds the two buttons of the smart_info_weather_dialog_open_local_service layout, whose root is
 * held as a LinearLayout. inflate builds the tree without attaching it, adds it to parent when
 * asked, and passes the layout root to bind. bind returns the binding, or throws naming whichever
 * button is missing first.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoWeatherDialogOpenLocalServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  private SmartInfoWeatherDialogOpenLocalServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherDialogOpenLocalServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller places getRoot() into a window or hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeatherDialogOpenLocalServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies the layout parameters here; the view is added by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.smart_info_weather_dialog_open_local_service, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeatherDialogOpenLocalServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // btnCancel is checked before btnOk, so if both are missing the error names btnCancel.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new SmartInfoWeatherDialogOpenLocalServiceBinding((LinearLayout) rootView, btnCancel,
          btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
