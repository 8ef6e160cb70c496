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
 * Binds smart_info_combox_txt_img, merged into a ComBoxViewStub: author avatar or CP logo, author,
 * update time, read-aloud button and dislike button.
 */
public final class SmartInfoComboxTxtImgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final CircleImageView comBoxAvatar;

  @NonNull
  public final FrameLayout comBoxAvatarContainer;

  @NonNull
  public final View comBoxCpLogo;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final TextView comBoxTvAuthor;

  @NonNull
  public final TextView comBoxUpdateTime;

  private SmartInfoComboxTxtImgBinding(@NonNull View rootView, @NonNull ImageView btnVoice,
      @NonNull CircleImageView comBoxAvatar, @NonNull FrameLayout comBoxAvatarContainer,
      @NonNull View comBoxCpLogo, @NonNull ImageView comBoxMisLike,
      @NonNull TextView comBoxTvAuthor, @NonNull TextView comBoxUpdateTime) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.comBoxAvatar = comBoxAvatar;
    this.comBoxAvatarContainer = comBoxAvatarContainer;
    this.comBoxCpLogo = comBoxCpLogo;
    this.comBoxMisLike = comBoxMisLike;
    this.comBoxTvAuthor = comBoxTvAuthor;
    this.comBoxUpdateTime = comBoxUpdateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxTxtImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_combox_txt_img, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxTxtImgBinding bind(@NonNull View rootView) {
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

      id = R.id.com_box_tv_author;
      TextView comBoxTvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxTvAuthor == null) {
        break missingId;
      }

      id = R.id.com_box_update_time;
      TextView comBoxUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (comBoxUpdateTime == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.com_box_mis_like;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      return new SmartInfoComboxTxtImgBinding(rootView, btnVoice, comBoxAvatar, comBoxAvatarContainer,
          comBoxCpLogo, comBoxMisLike, comBoxTvAuthor, comBoxUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
