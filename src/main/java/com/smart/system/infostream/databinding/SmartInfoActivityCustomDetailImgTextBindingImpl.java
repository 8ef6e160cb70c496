package com.smart.system.infostream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.view.SmartInfoRecyclerView;
import com.smart.system.infostream.search.view.SearchBoxView4;
import com.smart.system.infostream.ui.widget.DetailPageButtonGroup;
import com.smart.system.infostream.widget.SwipeBackLayout;
import com.smart.system.uikit.widget.CommonErrorView;

/**
 * Binds smart_info_activity_custom_detail_img_text by view id; the click listener goes to the back
 * button.
 */
public class SmartInfoActivityCustomDetailImgTextBindingImpl extends SmartInfoActivityCustomDetailImgTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its "layout/smart_info_activity_custom_detail_img_text_0" tag;
    // the other views are found by id.
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_debug, 3);
    sViewsWithIds.put(R.id.button_group, 4);
    sViewsWithIds.put(R.id.content_view, 5);
    sViewsWithIds.put(R.id.error_page, 6);
    sViewsWithIds.put(R.id.ll_content, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    sViewsWithIds.put(R.id.search_box_view, 9);
    sViewsWithIds.put(R.id.swipe_back_layout, 10);
  }

  // flag 0 (0x1L): clickListener
  // flag 1 (0x2L): everything, after invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SmartInfoActivityCustomDetailImgTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SmartInfoActivityCustomDetailImgTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageButton) bindings[2]
        , (Button) bindings[3]
        , (DetailPageButtonGroup) bindings[4]
        , (FrameLayout) bindings[5]
        , (CommonErrorView) bindings[6]
        , (LinearLayout) bindings[7]
        , (SmartInfoRecyclerView) bindings[8]
        , (FrameLayout) bindings[0]
        , (SearchBoxView4) bindings[9]
        , (SwipeBackLayout) bindings[10]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is clickListener in this module's binding ids (see DataBinderMapperImpl).
    if (1 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnBack.setOnClickListener(clickListener);
    }
  }
}
