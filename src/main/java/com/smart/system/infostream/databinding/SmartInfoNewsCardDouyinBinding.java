/*
 * Binds this news card layout by inflating it directly into a caller-supplied parent and then
 * treating that parent as the binding's root. bind looks up the error page and the card container
 * under the root, and throws with the resource name of the first one missing.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

public final class SmartInfoNewsCardDouyinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NewsCardPagerErrorView errorPage;

  @NonNull
  public final FrameLayout ttNewsCardCntr;

  private SmartInfoNewsCardDouyinBinding(@NonNull View rootView,
      @NonNull NewsCardPagerErrorView errorPage, @NonNull FrameLayout ttNewsCardCntr) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.ttNewsCardCntr = ttNewsCardCntr;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoNewsCardDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check runs before inflation even though parent is annotated NonNull, so a null
    // parent fails with the message "parent" and not inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and attaches at once, and the binding then wraps parent itself, so
    // getRoot returns the caller's container and not a new view.
    inflater.inflate(R.layout.smart_info_news_card_douyin, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardDouyinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.errorPage;
      NewsCardPagerErrorView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.ttNewsCardCntr;
      FrameLayout ttNewsCardCntr = ViewBindings.findChildViewById(rootView, id);
      if (ttNewsCardCntr == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root.
      return new SmartInfoNewsCardDouyinBinding(rootView, errorPage, ttNewsCardCntr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
