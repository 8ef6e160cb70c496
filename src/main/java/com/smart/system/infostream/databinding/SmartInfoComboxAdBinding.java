package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

/**
 * Binds smart_info_combox_ad, merged into ComBoxAdView: the ad source and the dislike button.
 */
public final class SmartInfoComboxAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  private SmartInfoComboxAdBinding(@NonNull View rootView, @NonNull TextView comBoxAuthor,
      @NonNull ImageView comBoxMisLike) {
    this.rootView = rootView;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_combox_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.com_box_author;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = R.id.com_box_mis_like;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      return new SmartInfoComboxAdBinding(rootView, comBoxAuthor, comBoxMisLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
