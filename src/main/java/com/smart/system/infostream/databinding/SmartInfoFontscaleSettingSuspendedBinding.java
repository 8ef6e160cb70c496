/*
 * Binds the smart_info_fontscale_setting_suspended layout, whose root is a FrameLayout that also
 * serves as the fmFontscaleSetting field. inflate creates a new root view, adds it to a parent
 * only on request, and binds that root, so getRoot returns the layout's own view. bind needs two
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoFontscaleSettingSuspendedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout fmFontscaleSetting;

  private SmartInfoFontscaleSettingSuspendedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btn, @NonNull ImageView close,
      @NonNull FrameLayout fmFontscaleSetting) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.fmFontscaleSetting = fmFontscaleSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's own root FrameLayout, which is the same object as fmFontscaleSetting.
    return rootView;
  }

  @NonNull
  public static SmartInfoFontscaleSettingSuspendedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_* attributes of the root are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoFontscaleSettingSuspendedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the parent is
    // still used to build layout params even when the root is not attached. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_info_fontscale_setting_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, not the parent, so the binding covers only this layout.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. Otherwise the casts below throw a ClassCastException once both
   * child lookups have succeeded.
   */
  @NonNull
  public static SmartInfoFontscaleSettingSuspendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root itself is the fmFontscaleSetting view, so it needs no lookup and can never be
      // reported missing.
      FrameLayout fmFontscaleSetting = (FrameLayout) rootView;

      return new SmartInfoFontscaleSettingSuspendedBinding((FrameLayout) rootView, btn, close,
          fmFontscaleSetting);
    }
    // Only btn or close can reach this point, since they are the only views that are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
