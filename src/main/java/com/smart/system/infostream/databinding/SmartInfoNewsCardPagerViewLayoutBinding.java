/*
 * Gives typed access to five descendant views of the smart_info_news_card_pager_view_layout
 * layout, which is merged into a parent the caller supplies. inflate attaches the layout's views
 * to that parent and hands the parent to bind. bind resolves the five ids in a fixed order and
 * keeps the parent as root. Any missing id stops binding with an exception naming that id, so
 * callers never receive a partly filled binding.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.indicator.MagicIndicator;
import com.smart.system.infostream.R;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

public final class SmartInfoNewsCardPagerViewLayoutBinding implements ViewBinding {
  /**
   * The view the lookups ran against; through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id without the lookup or
   * assignment failing.
   */
  @NonNull
  public final View btnSetting;

  @NonNull
  public final NewsCardPagerErrorView errorPage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout viewPagerContainer;

  private SmartInfoNewsCardPagerViewLayoutBinding(@NonNull View rootView,
      @NonNull View btnSetting, @NonNull NewsCardPagerErrorView errorPage,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout tabLayout,
      @NonNull LinearLayout viewPagerContainer) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.errorPage = errorPage;
    this.magicIndicator = magicIndicator;
    this.tabLayout = tabLayout;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with the message "parent" before inflation, because nothing in the
   * annotation enforces it at runtime.
   */
  @NonNull
  public static SmartInfoNewsCardPagerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Adds the inflated views to parent, which bind then searches in place of a separate inflated
    // root.
    inflater.inflate(R.layout.smart_info_news_card_pager_view_layout, parent);
    return SmartInfoNewsCardPagerViewLayoutBinding.bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardPagerViewLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Ids are checked from btnSetting to viewPagerContainer. The first one not found among
    // rootView's descendants ends the block with id still holding it, so the exception names
    // exactly that id.
    missingId: {
      id = R.id.btnSetting;
      View btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.errorPage;
      NewsCardPagerErrorView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      LinearLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null.
      return new SmartInfoNewsCardPagerViewLayoutBinding(rootView, btnSetting, errorPage,
          magicIndicator, tabLayout, viewPagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
