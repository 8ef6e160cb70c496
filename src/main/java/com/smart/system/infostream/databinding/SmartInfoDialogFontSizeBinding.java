/*
 * Binds the font-size dialog layout, whose FrameLayout root holds a single DraggableRadioGroup.
 * inflate builds the tree and optionally attaches it, and bind finds the group or throws an
 * exception naming its ID.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.widget.DraggableRadioGroup;

public final class SmartInfoDialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraggableRadioGroup radioGroup;

  private SmartInfoDialogFontSizeBinding(@NonNull FrameLayout rootView,
      @NonNull DraggableRadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent alone decides attachment, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.smart_info_dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoDialogFontSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the exception below can only ever name radioGroup.
      id = R.id.radioGroup;
      DraggableRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root of another type fails with ClassCastException after
      // the group has been found.
      return new SmartInfoDialogFontSizeBinding((FrameLayout) rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
