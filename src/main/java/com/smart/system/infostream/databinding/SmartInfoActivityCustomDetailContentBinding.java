/*
 * Holds typed references to the views of the smart_info_activity_custom_detail_content layout and
 * keeps a click listener that the layout's expressions can read. Callers get an instance from an
 * inflate overload, which builds the layout, or from bind, which wraps a view already built from
 * it. Every route ends in ViewDataBinding, with either DataBindingUtil's default component or one
 * the caller passes. The view fields are set once in the constructor. mClickListener is read by
 * getClickListener and written by whatever subclass implements setClickListener.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.view.SmartInfoRecyclerView;
import com.smart.system.infostream.search.view.SearchBoxView4;
import com.smart.system.infostream.ui.videoDetail.PullDownEnterFullscreenView;
import com.smart.system.infostream.ui.widget.DetailPageButtonGroup;
import com.smart.system.infostream.widget.SwipeBackLayout;
import com.smart.system.uikit.widget.CommonErrorView;
import com.smart.system.uikit.widget.CustomFrameLayout;

/**
 * Abstract because setClickListener has no body here, so instances come only from the static
 * factories. Unlike plain holders, contentView is a PullDownEnterFullscreenView and
 * videoPlayerContainer a CustomFrameLayout.
 */
public abstract class SmartInfoActivityCustomDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final DetailPageButtonGroup buttonGroup;

  @NonNull
  public final PullDownEnterFullscreenView contentView;

  @NonNull
  public final CommonErrorView errorPage;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final SmartInfoRecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SearchBoxView4 searchBoxView;

  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  @NonNull
  public final CustomFrameLayout videoPlayerContainer;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SmartInfoActivityCustomDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionBar, FrameLayout bottomAdContainer,
      ImageButton btnBack, DetailPageButtonGroup buttonGroup,
      PullDownEnterFullscreenView contentView, CommonErrorView errorPage, FrameLayout llContent,
      SmartInfoRecyclerView recyclerView, FrameLayout rootView, SearchBoxView4 searchBoxView,
      SwipeBackLayout swipeBackLayout, CustomFrameLayout videoPlayerContainer) {
    // The superclass must be built first, because it takes the root view and the number of
    // observable local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomAdContainer = bottomAdContainer;
    this.btnBack = btnBack;
    this.buttonGroup = buttonGroup;
    this.contentView = contentView;
    this.errorPage = errorPage;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchBoxView = searchBoxView;
    this.swipeBackLayout = swipeBackLayout;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * getClickListener returns only what the implementing subclass has stored in mClickListener, so
   * it is null before the first call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SmartInfoActivityCustomDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app's default binding component; when attachToRoot is true the inflated tree is
    // added to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityCustomDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create, and the result comes
    // back typed as this class.
    return ViewDataBinding.<SmartInfoActivityCustomDetailContentBinding>inflateInternal(inflater, R.layout.smart_info_activity_custom_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoActivityCustomDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityCustomDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are built for the root from the parent, so the caller
    // adds getRoot() to a view tree itself.
    return ViewDataBinding.<SmartInfoActivityCustomDetailContentBinding>inflateInternal(inflater, R.layout.smart_info_activity_custom_detail_content, null, false, component);
  }

  public static SmartInfoActivityCustomDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInfoActivityCustomDetailContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view built from this same layout, since the id passed here decides
    // which binding type is returned.
    return (SmartInfoActivityCustomDetailContentBinding)bind(component, view, R.layout.smart_info_activity_custom_detail_content);
  }
}
