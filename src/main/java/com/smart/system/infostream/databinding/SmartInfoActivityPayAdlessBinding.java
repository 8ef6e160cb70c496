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
import com.smart.system.infostream.adless.view.BuyAdlessView;

/**
 * Binds smart_info_activity_pay_adless: the pay-to-remove-ads screen, whose root closes it when
 * tapped outside the panel.
 */
public final class SmartInfoActivityPayAdlessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BuyAdlessView buyAdlessView;

  private SmartInfoActivityPayAdlessBinding(@NonNull FrameLayout rootView,
      @NonNull BuyAdlessView buyAdlessView) {
    this.rootView = rootView;
    this.buyAdlessView = buyAdlessView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoActivityPayAdlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoActivityPayAdlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_activity_pay_adless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoActivityPayAdlessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.buy_adless_view;
      BuyAdlessView buyAdlessView = ViewBindings.findChildViewById(rootView, id);
      if (buyAdlessView == null) {
        break missingId;
      }

      return new SmartInfoActivityPayAdlessBinding((FrameLayout) rootView, buyAdlessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
