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
import com.smart.system.infostream.search.view.FlowLayout;

/**
 * Binds smart_info_search_history: the search history words with their delete button, and the
 * related words.
 */
public final class SmartInfoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout historyContent;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final LinearLayout relatedWords;

  @NonNull
  public final FlowLayout tvRelatedWords;

  private SmartInfoSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout historyContent,
      @NonNull ImageView ivDeleteHistory, @NonNull LinearLayout relatedWords,
      @NonNull FlowLayout tvRelatedWords) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.historyContent = historyContent;
    this.ivDeleteHistory = ivDeleteHistory;
    this.relatedWords = relatedWords;
    this.tvRelatedWords = tvRelatedWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.history_content;
      LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.related_words;
      LinearLayout relatedWords = ViewBindings.findChildViewById(rootView, id);
      if (relatedWords == null) {
        break missingId;
      }

      id = R.id.tv_related_words;
      FlowLayout tvRelatedWords = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedWords == null) {
        break missingId;
      }

      return new SmartInfoSearchHistoryBinding((LinearLayout) rootView, flowLayout, historyContent,
          ivDeleteHistory, relatedWords, tvRelatedWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
