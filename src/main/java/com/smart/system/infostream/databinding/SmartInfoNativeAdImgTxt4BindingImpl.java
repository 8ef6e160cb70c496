package com.smart.system.infostream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.CustomChildLpFrameLayout;
import com.smart.system.infostream.ui.combox.ComBoxAdViewStyle2;
import com.smart.system.infostream.ui.combox.ComBoxDownload2;
import com.smart.system.infostream.widget.SpaceView;
import com.smart.system.uikit.widget.CustomFrameLayout;

/**
 * Binds smart_info_native_ad_img_txt_4 by view id; the click listener goes to the permission,
 * privacy and function texts.
 */
public class SmartInfoNativeAdImgTxt4BindingImpl extends SmartInfoNativeAdImgTxt4Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its "layout/smart_info_native_ad_img_txt_4_0" tag;
    // the other views are found by id.
    sViewsWithIds.put(R.id.ad_logo_cntr, 1);
    sViewsWithIds.put(R.id.ad_view, 2);
    sViewsWithIds.put(R.id.app_info_area, 3);
    sViewsWithIds.put(R.id.app_publisher_area, 4);
    sViewsWithIds.put(R.id.btn_debug, 5);
    sViewsWithIds.put(R.id.com_box_ad_view, 6);
    sViewsWithIds.put(R.id.com_box_download, 7);
    sViewsWithIds.put(R.id.iv_ad_logo, 8);
    sViewsWithIds.put(R.id.iv_thumb, 9);
    sViewsWithIds.put(R.id.iv_thumb_blur, 10);
    sViewsWithIds.put(R.id.thumb_cntr, 11);
    sViewsWithIds.put(R.id.tv_app_function, 12);
    sViewsWithIds.put(R.id.tv_app_function_divider, 13);
    sViewsWithIds.put(R.id.tv_app_permission, 14);
    sViewsWithIds.put(R.id.tv_app_permission_divider, 15);
    sViewsWithIds.put(R.id.tv_app_privacy, 16);
    sViewsWithIds.put(R.id.tv_app_publisher, 17);
    sViewsWithIds.put(R.id.tv_app_version, 18);
    sViewsWithIds.put(R.id.tv_title, 19);
    sViewsWithIds.put(R.id.video_view_click_stub, 20);
    sViewsWithIds.put(R.id.video_view_container, 21);
  }

  // flag 0 (0x1L): clickListener
  // flag 1 (0x2L): everything, after invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SmartInfoNativeAdImgTxt4BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private SmartInfoNativeAdImgTxt4BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (Button) bindings[5]
        , (ComBoxAdViewStyle2) bindings[6]
        , (ComBoxDownload2) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (CustomFrameLayout) bindings[11]
        , (TextView) bindings[12]
        , (View) bindings[13]
        , (TextView) bindings[14]
        , (View) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (SpaceView) bindings[20]
        , (CustomChildLpFrameLayout) bindings[21]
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
      this.tvAppFunction.setOnClickListener(clickListener);
      this.tvAppPermission.setOnClickListener(clickListener);
      this.tvAppPrivacy.setOnClickListener(clickListener);
    }
  }
}
