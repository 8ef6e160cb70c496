/*
 * Binds the three required children of the smart_info_weather_dialog_open_local_perms layout,
 * whose root is held as a LinearLayout. inflate creates the tree detached, adds it to parent when
 * asked, and then calls bind. bind finds btnCancel, btnOk and tvMessage2, or throws naming the
 * first one that is missing.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoWeatherDialogOpenLocalPermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMessage2;

  private SmartInfoWeatherDialogOpenLocalPermsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherDialogOpenLocalPermsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeatherDialogOpenLocalPermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout parameters while the root
    // is added separately below, so the returned view is always the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.smart_info_weather_dialog_open_local_perms, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeatherDialogOpenLocalPermsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, matching the root field's
      // type; any other root type throws ClassCastException.
      return new SmartInfoWeatherDialogOpenLocalPermsBinding((LinearLayout) rootView, btnCancel,
          btnOk, tvMessage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
