package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.combox.ComBoxViewStub;
import com.smart.system.infostream.ui.widget.InfoLinearLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

/**
 * Binds smart_info_news_top_txt_bottom_img: one line of title above a small picture and the info
 * row.
 */
public final class SmartInfoNewsTopTxtBottomImgBinding implements ViewBinding {
  @NonNull
  private final InfoLinearLayout rootView_;

  @NonNull
  public final ComBoxViewStub comBox;

  @NonNull
  public final RatioRoundImageView ivThumb;

  @NonNull
  public final InfoLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private SmartInfoNewsTopTxtBottomImgBinding(@NonNull InfoLinearLayout rootView_,
      @NonNull ComBoxViewStub comBox, @NonNull RatioRoundImageView ivThumb,
      @NonNull InfoLinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.comBox = comBox;
    this.ivThumb = ivThumb;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InfoLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SmartInfoNewsTopTxtBottomImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNewsTopTxtBottomImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_news_top_txt_bottom_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoNewsTopTxtBottomImgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.com_box;
      ComBoxViewStub comBox = ViewBindings.findChildViewById(rootView, id);
      if (comBox == null) {
        break missingId;
      }

      return new SmartInfoNewsTopTxtBottomImgBinding((InfoLinearLayout) rootView, comBox, ivThumb,
          (InfoLinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
