package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds smart_info_combox_news_2, merged into a ComBoxViewStub: author avatar or CP logo, author,
 * read count and dislike button.
 */
public final class SmartInfoComboxNews2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final CircleImageView comBoxAvatar;

  @NonNull
  public final FrameLayout comBoxAvatarContainer;

  @NonNull
  public final View comBoxCpLogo;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final TextView comBoxReadCount;

  private SmartInfoComboxNews2Binding(@NonNull View rootView, @NonNull TextView comBoxAuthor,
      @NonNull CircleImageView comBoxAvatar, @NonNull FrameLayout comBoxAvatarContainer,
      @NonNull View comBoxCpLogo, @NonNull ImageView comBoxMisLike,
      @NonNull TextView comBoxReadCount) {
    this.rootView = rootView;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxAvatar = comBoxAvatar;
    this.comBoxAvatarContainer = comBoxAvatarContainer;
    this.comBoxCpLogo = comBoxCpLogo;
    this.comBoxMisLike = comBoxMisLike;
    this.comBoxReadCount = comBoxReadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxNews2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_combox_news_2, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxNews2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.com_box_avatar_container;
      FrameLayout comBoxAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAvatarContainer == null) {
        break missingId;
      }

      id = R.id.com_box_avatar;
      CircleImageView comBoxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAvatar == null) {
        break missingId;
      }

      id = R.id.com_box_cp_logo;
      View comBoxCpLogo = ViewBindings.findChildViewById(rootView, id);
      if (comBoxCpLogo == null) {
        break missingId;
      }

      id = R.id.com_box_author;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = R.id.com_box_read_count;
      TextView comBoxReadCount = ViewBindings.findChildViewById(rootView, id);
      if (comBoxReadCount == null) {
        break missingId;
      }

      id = R.id.com_box_mis_like;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      return new SmartInfoComboxNews2Binding(rootView, comBoxAuthor, comBoxAvatar,
          comBoxAvatarContainer, comBoxCpLogo, comBoxMisLike, comBoxReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
