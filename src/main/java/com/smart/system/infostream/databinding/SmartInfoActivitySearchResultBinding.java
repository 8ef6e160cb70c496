package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.view.SmartInfoRecyclerView;
import com.smart.system.infostream.search.view.SearchBoxView4;
import com.smart.system.infostream.search.view.SearchProgressBar;
import com.smart.system.uikit.widget.CommonErrorView;

/**
 * Binds smart_info_activity_search_result: back button and search box, the loading bar, and the
 * result list under its error layer.
 */
public final class SmartInfoActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CommonErrorView layerError;

  @NonNull
  public final SearchProgressBar progressBar;

  @NonNull
  public final SmartInfoRecyclerView rvSearchResult;

  @NonNull
  public final SearchBoxView4 searchBox;

  private SmartInfoActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull CommonErrorView layerError,
      @NonNull SearchProgressBar progressBar, @NonNull SmartInfoRecyclerView rvSearchResult,
      @NonNull SearchBoxView4 searchBox) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layerError = layerError;
    this.progressBar = progressBar;
    this.rvSearchResult = rvSearchResult;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoActivitySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.search_box;
      SearchBoxView4 searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SearchProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      SmartInfoRecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.layer_error;
      CommonErrorView layerError = ViewBindings.findChildViewById(rootView, id);
      if (layerError == null) {
        break missingId;
      }

      return new SmartInfoActivitySearchResultBinding((LinearLayout) rootView, btnBack, layerError,
          progressBar, rvSearchResult, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
