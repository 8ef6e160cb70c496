package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.view.SmartInfoRecyclerView;
import com.smart.system.infostream.ui.newscard.videocard.OverScrollLayout;

/**
 * Binds smart_info_horizontal_video_card_view, merged into HorizontalVideoCardView: the horizontal
 * video list inside its over-scroll layout.
 */
public final class SmartInfoHorizontalVideoCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartInfoRecyclerView recyclerView;

  @NonNull
  public final OverScrollLayout scrollLayout;

  private SmartInfoHorizontalVideoCardViewBinding(@NonNull View rootView,
      @NonNull SmartInfoRecyclerView recyclerView, @NonNull OverScrollLayout scrollLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoHorizontalVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_horizontal_video_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoHorizontalVideoCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.scroll_layout;
      OverScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SmartInfoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SmartInfoHorizontalVideoCardViewBinding(rootView, recyclerView, scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
