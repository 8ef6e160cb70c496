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
 * Binds smart_info_news_2_img: a news card with the title above two pictures and the info row.
 */
public final class SmartInfoNews2ImgBinding implements ViewBinding {
  @NonNull
  private final InfoLinearLayout rootView_;

  @NonNull
  public final ComBoxViewStub comBox;

  @NonNull
  public final RatioRoundImageView imageLeft;

  @NonNull
  public final RatioRoundImageView imageRight;

  @NonNull
  public final InfoLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private SmartInfoNews2ImgBinding(@NonNull InfoLinearLayout rootView_,
      @NonNull ComBoxViewStub comBox, @NonNull RatioRoundImageView imageLeft,
      @NonNull RatioRoundImageView imageRight, @NonNull InfoLinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.comBox = comBox;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InfoLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SmartInfoNews2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNews2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_news_2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoNews2ImgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.image_left;
      RatioRoundImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      RatioRoundImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.com_box;
      ComBoxViewStub comBox = ViewBindings.findChildViewById(rootView, id);
      if (comBox == null) {
        break missingId;
      }

      return new SmartInfoNews2ImgBinding((InfoLinearLayout) rootView, comBox, imageLeft, imageRight,
          (InfoLinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
