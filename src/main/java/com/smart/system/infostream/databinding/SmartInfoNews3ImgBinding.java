/*
 * Wraps the views of the three-image news layout so callers get typed references instead of
 * repeated lookups. Either inflate the layout through one of the inflate overloads, which hand the
 * new tree to bind, or call bind directly on a tree that already exists. bind looks up each
 * required child by id, stops at the first one that is absent and throws with that id's resource
 * name, so any binding it returns has every field non-null. The root layout is stored twice: as
 * the private root returned by getRoot, and as the public rootView field.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.combox.ComBoxViewStub;
import com.smart.system.infostream.ui.widget.InfoLinearLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

public final class SmartInfoNews3ImgBinding implements ViewBinding {
  @NonNull
  private final InfoLinearLayout root;

  @NonNull
  public final ImageView btnVideoStart;

  @NonNull
  public final ComBoxViewStub comBox;

  @NonNull
  public final RatioRoundImageView imageLeft;

  @NonNull
  public final RatioRoundImageView imageMid;

  @NonNull
  public final RatioRoundImageView imageRight;

  /**
   * Holds the same InfoLinearLayout instance as root, since both come from the same rootView in
   * bind.
   */
  @NonNull
  public final InfoLinearLayout rootView;

  @NonNull
  public final TextView tvPlayDur;

  @NonNull
  public final TextView tvTitle;

  private SmartInfoNews3ImgBinding(@NonNull InfoLinearLayout root,
      @NonNull ImageView btnVideoStart, @NonNull ComBoxViewStub comBox,
      @NonNull RatioRoundImageView imageLeft, @NonNull RatioRoundImageView imageMid,
      @NonNull RatioRoundImageView imageRight, @NonNull InfoLinearLayout rootView,
      @NonNull TextView tvPlayDur, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnVideoStart = btnVideoStart;
    this.comBox = comBox;
    this.imageLeft = imageLeft;
    this.imageMid = imageMid;
    this.imageRight = imageRight;
    this.rootView = rootView;
    this.tvPlayDur = tvPlayDur;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InfoLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartInfoNews3ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNews3ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built from it; attaching happens
    // separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_info_news_3_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoNews3ImgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btnVideoStart;
      ImageView btnVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoStart == null) {
        break missingId;
      }

      id = R.id.comBox;
      ComBoxViewStub comBox = ViewBindings.findChildViewById(rootView, id);
      if (comBox == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      RatioRoundImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageMid;
      RatioRoundImageView imageMid = ViewBindings.findChildViewById(rootView, id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.imageRight;
      RatioRoundImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root of another type only raises
      // ClassCastException once those five children have been found.
      InfoLinearLayout rootView31 = (InfoLinearLayout) rootView;

      id = R.id.tvPlayDur;
      TextView tvPlayDur = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDur == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SmartInfoNews3ImgBinding((InfoLinearLayout) rootView, btnVideoStart, comBox,
          imageLeft, imageMid, imageRight, rootView31, tvPlayDur, tvTitle);
    }
    // id still holds the value set just before the break: if imageMid is absent, the message names
    // R.id.imageMid, not a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
