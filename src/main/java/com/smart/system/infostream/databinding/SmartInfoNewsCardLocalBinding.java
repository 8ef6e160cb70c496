/*
 * Gives typed access to seven descendant views of the smart_info_news_card_local layout, which is
 * inflated straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then passes the parent to bind, so the parent becomes the binding's root and every
 * lookup runs over its descendants. bind resolves the ids in a fixed order. It either builds the
 * binding with all fields final or throws, naming the first id it could not find.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.view.PullToRefreshRecyclerView;
import com.smart.system.infostream.newscard.view.ReturnTopView;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

public final class SmartInfoNewsCardLocalBinding implements ViewBinding {
  /**
   * Holds the view that bind searched; when the binding comes from inflate this is the parent
   * passed in, not a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout applyPermsPanel;

  @NonNull
  public final TextView btnApplyPerms;

  @NonNull
  public final ReturnTopView cardReturnTopView;

  @NonNull
  public final NewsCardPagerErrorView errorView;

  @NonNull
  public final LinearLayout newsCardListContainer;

  @NonNull
  public final PullToRefreshRecyclerView pullRefreshRecyclerView;

  @NonNull
  public final TextView tvPermissionMsg;

  private SmartInfoNewsCardLocalBinding(@NonNull View rootView,
      @NonNull LinearLayout applyPermsPanel, @NonNull TextView btnApplyPerms,
      @NonNull ReturnTopView cardReturnTopView, @NonNull NewsCardPagerErrorView errorView,
      @NonNull LinearLayout newsCardListContainer,
      @NonNull PullToRefreshRecyclerView pullRefreshRecyclerView,
      @NonNull TextView tvPermissionMsg) {
    this.rootView = rootView;
    this.applyPermsPanel = applyPermsPanel;
    this.btnApplyPerms = btnApplyPerms;
    this.cardReturnTopView = cardReturnTopView;
    this.errorView = errorView;
    this.newsCardListContainer = newsCardListContainer;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
    this.tvPermissionMsg = tvPermissionMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added to it and no separate root is
   * returned. The annotation does not stop null at runtime, so the explicit check makes a null
   * parent fail with the message "parent" before anything is inflated.
   */
  @NonNull
  public static SmartInfoNewsCardLocalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so afterwards they are found
    // by searching parent's descendants, and the return value is not needed.
    inflater.inflate(R.layout.smart_info_news_card_local, parent);
    return SmartInfoNewsCardLocalBinding.bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardLocalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup searches only descendants of rootView, never rootView itself. On the first null
    // the block is left with id still set, and the remaining lookups are skipped. For example, a
    // layout that has applyPermsPanel but lacks btnApplyPerms reports btnApplyPerms.
    missingId: {
      id = R.id.applyPermsPanel;
      LinearLayout applyPermsPanel = ViewBindings.findChildViewById(rootView, id);
      if (applyPermsPanel == null) {
        break missingId;
      }

      id = R.id.btnApplyPerms;
      TextView btnApplyPerms = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPerms == null) {
        break missingId;
      }

      id = R.id.card_return_top_view;
      ReturnTopView cardReturnTopView = ViewBindings.findChildViewById(rootView, id);
      if (cardReturnTopView == null) {
        break missingId;
      }

      id = R.id.errorView;
      NewsCardPagerErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.news_card_list_container;
      LinearLayout newsCardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsCardListContainer == null) {
        break missingId;
      }

      id = R.id.pull_refresh_recycler_view;
      PullToRefreshRecyclerView pullRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvPermissionMsg;
      TextView tvPermissionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMsg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field of the
      // binding is set.
      return new SmartInfoNewsCardLocalBinding(rootView, applyPermsPanel, btnApplyPerms,
          cardReturnTopView, errorView, newsCardListContainer, pullRefreshRecyclerView,
          tvPermissionMsg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
