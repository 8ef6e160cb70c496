/*
 * Gives typed access to the ten required child views of the smart_info_draw_widget_view layout,
 * which holds an action bar, a refresh layout, a pager, a search box and an error page. inflate
 * adds the layout's content to a required parent and binds that parent. bind resolves each ID in
 * order and throws a NullPointerException naming the first one it cannot find. Instances exist
 * only after every lookup succeeds, so callers never need to null-check the fields.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.system.infostream.R;
import com.smart.system.infostream.search.view.SearchBoxView4;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

import custom.androidx.viewpager2.widget.ViewPager2;

public final class SmartInfoDrawWidgetViewBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Declared as a plain View, so any view class with R.id.bgView is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCheckLayout;

  @NonNull
  public final LinearLayout debugLayput;

  @NonNull
  public final NewsCardPagerErrorView errorPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout relatedContainer;

  @NonNull
  public final SearchBoxView4 searchBoxView;

  /**
   * This ViewPager2 comes from the custom.androidx package, not from AndroidX. The view in the
   * layout must be of that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private SmartInfoDrawWidgetViewBinding(@NonNull View rootView, @NonNull LinearLayout actionBar,
      @NonNull View bgView, @NonNull ImageView btnBack, @NonNull Button btnCheckLayout,
      @NonNull LinearLayout debugLayput, @NonNull NewsCardPagerErrorView errorPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout relatedContainer,
      @NonNull SearchBoxView4 searchBoxView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bgView = bgView;
    this.btnBack = btnBack;
    this.btnCheckLayout = btnCheckLayout;
    this.debugLayput = debugLayput;
    this.errorPage = errorPage;
    this.refreshLayout = refreshLayout;
    this.relatedContainer = relatedContainer;
    this.searchBoxView = searchBoxView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoDrawWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent up front, because the layout is inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.smart_info_draw_widget_view, parent);
    // Binds the parent, so later lookups see all of the parent's children, not only the ones this
    // layout added.
    return bind(parent);
  }

  /**
   * Each lookup sets id first, so when the labelled block is left early, the message after it
   * names the view that was missing.
   */
  @NonNull
  public static SmartInfoDrawWidgetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckLayout;
      Button btnCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLayout == null) {
        break missingId;
      }

      id = R.id.debugLayput;
      LinearLayout debugLayput = ViewBindings.findChildViewById(rootView, id);
      if (debugLayput == null) {
        break missingId;
      }

      id = R.id.errorPage;
      NewsCardPagerErrorView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relatedContainer;
      FrameLayout relatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedContainer == null) {
        break missingId;
      }

      id = R.id.searchBoxView;
      SearchBoxView4 searchBoxView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view. The arguments must match the
      // constructor's parameter order.
      return new SmartInfoDrawWidgetViewBinding(rootView, actionBar, bgView, btnBack, btnCheckLayout,
          debugLayput, errorPage, refreshLayout, relatedContainer, searchBoxView, viewPager2);
    }
    // The numeric ID is turned into its resource name so that the failure points to the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
