package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.view.SmartInfoRecyclerView;
import com.smart.system.infostream.search.view.SearchBoxView4;
import com.smart.system.uikit.widget.CommonErrorView;

/**
 * Binds smart_info_activity_search_home: the search box above the hot-word list and its error
 * layer.
 */
public final class SmartInfoActivitySearchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonErrorView layerError;

  @NonNull
  public final SmartInfoRecyclerView rvHot;

  @NonNull
  public final SearchBoxView4 searchBox;

  private SmartInfoActivitySearchHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonErrorView layerError, @NonNull SmartInfoRecyclerView rvHot,
      @NonNull SearchBoxView4 searchBox) {
    this.rootView = rootView;
    this.layerError = layerError;
    this.rvHot = rvHot;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_activity_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoActivitySearchHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.search_box;
      SearchBoxView4 searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      SmartInfoRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.layer_error;
      CommonErrorView layerError = ViewBindings.findChildViewById(rootView, id);
      if (layerError == null) {
        break missingId;
      }

      return new SmartInfoActivitySearchHomeBinding((LinearLayout) rootView, layerError, rvHot,
          searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
