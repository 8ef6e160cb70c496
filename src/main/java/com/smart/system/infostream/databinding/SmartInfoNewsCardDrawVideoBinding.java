/*
 * Binds the draw-video news card layout by inflating it straight into a given parent and using
 * that parent as the root. bind then requires a contentContainer FrameLayout and an errorPage view
 * under the root. It checks contentContainer first and throws with the resource name of whichever
 * is missing first.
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

public final class SmartInfoNewsCardDrawVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NewsCardPagerErrorView errorPage;

  private SmartInfoNewsCardDrawVideoBinding(@NonNull View rootView,
      @NonNull FrameLayout contentContainer, @NonNull NewsCardPagerErrorView errorPage) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.errorPage = errorPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoNewsCardDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly before inflating despite the NonNull annotation, so a null parent fails
    // early with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.smart_info_news_card_draw_video, parent);
    // bind receives parent, not the inflated content, so the binding's root is the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardDrawVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorPage;
      NewsCardPagerErrorView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts any root type.
      return new SmartInfoNewsCardDrawVideoBinding(rootView, contentContainer, errorPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
