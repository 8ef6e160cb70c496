/*
 * Gives typed access to five descendant views of the smart_info_news_card_pager_error_view layout,
 * which is merged into a caller-supplied parent rather than inflated as a standalone tree. inflate
 * adds the layout's views to parent and then binds against parent, so getRoot returns that parent.
 * bind looks each id up in turn and throws on the first one missing, so any binding it returns
 * holds all five views.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.shimmer.ShimmerFrameLayout;

public final class SmartInfoNewsCardPagerErrorViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind searched; when the binding comes from inflate this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout errorCntr;

  @NonNull
  public final ImageView ivErrIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerCntr;

  @NonNull
  public final TextView tvErrDesc;

  @NonNull
  public final TextView tvShimmer;

  private SmartInfoNewsCardPagerErrorViewBinding(@NonNull View rootView,
      @NonNull LinearLayout errorCntr, @NonNull ImageView ivErrIcon,
      @NonNull ShimmerFrameLayout shimmerCntr, @NonNull TextView tvErrDesc,
      @NonNull TextView tvShimmer) {
    this.rootView = rootView;
    this.errorCntr = errorCntr;
    this.ivErrIcon = ivErrIcon;
    this.shimmerCntr = shimmerCntr;
    this.tvErrDesc = tvErrDesc;
    this.tvShimmer = tvShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails here with the message "parent" before inflation, since the annotation
   * alone does not reject null at runtime.
   */
  @NonNull
  public static SmartInfoNewsCardPagerErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent; the return value is ignored because bind searches
    // parent directly.
    inflater.inflate(R.layout.smart_info_news_card_pager_error_view, parent);
    return SmartInfoNewsCardPagerErrorViewBinding.bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardPagerErrorViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: if both errorCntr and tvShimmer are absent, only
    // errorCntr is named, because the block is left at the first miss.
    missingId: {
      id = R.id.errorCntr;
      LinearLayout errorCntr = ViewBindings.findChildViewById(rootView, id);
      if (errorCntr == null) {
        break missingId;
      }

      id = R.id.ivErrIcon;
      ImageView ivErrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrIcon == null) {
        break missingId;
      }

      id = R.id.shimmerCntr;
      ShimmerFrameLayout shimmerCntr = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCntr == null) {
        break missingId;
      }

      id = R.id.tvErrDesc;
      TextView tvErrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDesc == null) {
        break missingId;
      }

      id = R.id.tvShimmer;
      TextView tvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmer == null) {
        break missingId;
      }

      return new SmartInfoNewsCardPagerErrorViewBinding(rootView, errorCntr, ivErrIcon,
          shimmerCntr, tvErrDesc, tvShimmer);
    }
    // Converts the id still held from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
