/*
 * Wraps the smart_info_activity_custom_detail_img_text layout, giving typed fields for its views
 * and a bindable click listener. Instances come from the inflate overloads, which build the
 * layout, or from bind, which attaches to an existing view from that layout. All of these go
 * through ViewDataBinding with the default component or a caller-supplied one. Compared with the
 * custom detail content binding, this layout has a debug button and a plain FrameLayout content
 * area. It has no bottom ad or video player container.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.smart.system.infostream.ui.widget.DetailPageButtonGroup;
import com.smart.system.infostream.widget.SwipeBackLayout;
import com.smart.system.uikit.widget.CommonErrorView;

/**
 * The view fields are final and set only in the constructor, so after construction they keep
 * pointing at the same views for the life of the binding.
 */
public abstract class SmartInfoActivityCustomDetailImgTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDebug;

  @NonNull
  public final DetailPageButtonGroup buttonGroup;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final CommonErrorView errorPage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartInfoRecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SearchBoxView4 searchBoxView;

  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SmartInfoActivityCustomDetailImgTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionBar, ImageButton btnBack, Button btnDebug,
      DetailPageButtonGroup buttonGroup, FrameLayout contentView, CommonErrorView errorPage,
      LinearLayout llContent, SmartInfoRecyclerView recyclerView, FrameLayout rootView,
      SearchBoxView4 searchBoxView, SwipeBackLayout swipeBackLayout) {
    // Superclass setup comes before the field assignments, because it registers the root view and
    // the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnDebug = btnDebug;
    this.buttonGroup = buttonGroup;
    this.contentView = contentView;
    this.errorPage = errorPage;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchBoxView = searchBoxView;
    this.swipeBackLayout = swipeBackLayout;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Has no body here; the concrete subclass decides how the listener is stored and pushed to the
   * views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SmartInfoActivityCustomDetailImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default binding component; a true attachToRoot adds the
    // result to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityCustomDetailImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartInfoActivityCustomDetailImgTextBinding>inflateInternal(inflater, R.layout.smart_info_activity_custom_detail_img_text, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoActivityCustomDetailImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityCustomDetailImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // view tree.
    return ViewDataBinding.<SmartInfoActivityCustomDetailImgTextBinding>inflateInternal(inflater, R.layout.smart_info_activity_custom_detail_img_text, null, false, component);
  }

  public static SmartInfoActivityCustomDetailImgTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInfoActivityCustomDetailImgTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id must match how the view was built, or the cast
    // can fail.
    return (SmartInfoActivityCustomDetailImgTextBinding)bind(component, view, R.layout.smart_info_activity_custom_detail_img_text);
  }
}
