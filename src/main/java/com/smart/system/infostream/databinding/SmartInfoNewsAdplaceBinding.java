/*
 * Gives typed access to the ad-slot layout, whose FrameLayout child adViewContainer is looked up
 * by id when the binding is created. The inflate overloads create the layout and pass it to bind,
 * and bind can also wrap an existing tree. bind throws with the resource name if the container is
 * missing. The root InfoFrameLayout is kept twice: as the private root returned by getRoot, and as
 * the public rootView field.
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
import com.smart.system.infostream.ui.widget.InfoFrameLayout;

public final class SmartInfoNewsAdplaceBinding implements ViewBinding {
  @NonNull
  private final InfoFrameLayout root;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final InfoFrameLayout rootView;

  private SmartInfoNewsAdplaceBinding(@NonNull InfoFrameLayout root,
      @NonNull FrameLayout adViewContainer, @NonNull InfoFrameLayout rootView) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfoFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartInfoNewsAdplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNewsAdplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when the root is not attached; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.smart_info_news_adplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoNewsAdplaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Casting here means bind only accepts an InfoFrameLayout root, and this field and root end
      // up holding the same object.
      InfoFrameLayout rootView2 = (InfoFrameLayout) rootView;

      return new SmartInfoNewsAdplaceBinding((InfoFrameLayout) rootView, adViewContainer,
          rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
