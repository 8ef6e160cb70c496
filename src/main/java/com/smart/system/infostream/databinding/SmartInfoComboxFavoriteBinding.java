/*
 * Looks up eight child views of a layout by id and exposes them as public final fields. They
 * include a CircleImageView from the de.hdodenhof.circleimageview package, a
 * SmartInfoBorderTextView and two views typed only as View. inflate attaches the layout to a
 * parent and binds with that parent as root; bind may also be called on an existing tree. The
 * binding exists only if every id resolves, and a failure names the first missing id in lookup
 * order, starting at btnFavorite.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.newscard.item.SmartInfoBorderTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SmartInfoComboxFavoriteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnFavorite;

  @NonNull
  public final CircleImageView comBoxAvatar;

  @NonNull
  public final FrameLayout comBoxAvatarContainer;

  @NonNull
  public final View comBoxCpLogo;

  @NonNull
  public final SmartInfoBorderTextView comBoxLabel;

  @NonNull
  public final TextView comBoxTvAuthor;

  @NonNull
  public final View ivFavStatus;

  @NonNull
  public final TextView tvFavorite;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check.
   */
  private SmartInfoComboxFavoriteBinding(@NonNull View rootView,
      @NonNull LinearLayout btnFavorite, @NonNull CircleImageView comBoxAvatar,
      @NonNull FrameLayout comBoxAvatarContainer, @NonNull View comBoxCpLogo,
      @NonNull SmartInfoBorderTextView comBoxLabel, @NonNull TextView comBoxTvAuthor,
      @NonNull View ivFavStatus, @NonNull TextView tvFavorite) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.comBoxAvatar = comBoxAvatar;
    this.comBoxAvatarContainer = comBoxAvatarContainer;
    this.comBoxCpLogo = comBoxCpLogo;
    this.comBoxLabel = comBoxLabel;
    this.comBoxTvAuthor = comBoxTvAuthor;
    this.ivFavStatus = ivFavStatus;
    this.tvFavorite = tvFavorite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against the runtime null that @NonNull cannot prevent, failing with the message
    // "parent" before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.smart_info_combox_favorite, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.btnFavorite;
      LinearLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.comBoxAvatar;
      // comBoxAvatar must be a CircleImageView and comBoxLabel a SmartInfoBorderTextView. A view
      // of a different class under either id throws ClassCastException at its assignment instead
      // of raising the missing-view error.
      CircleImageView comBoxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAvatar == null) {
        break missingId;
      }

      id = R.id.comBoxAvatarContainer;
      FrameLayout comBoxAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAvatarContainer == null) {
        break missingId;
      }

      id = R.id.comBoxCpLogo;
      // comBoxCpLogo and ivFavStatus are typed as View, so any view class under these ids is
      // accepted, and callers only get View methods on them.
      View comBoxCpLogo = ViewBindings.findChildViewById(rootView, id);
      if (comBoxCpLogo == null) {
        break missingId;
      }

      id = R.id.comBoxLabel;
      SmartInfoBorderTextView comBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (comBoxLabel == null) {
        break missingId;
      }

      id = R.id.comBoxTvAuthor;
      TextView comBoxTvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxTvAuthor == null) {
        break missingId;
      }

      id = R.id.ivFavStatus;
      View ivFavStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFavStatus == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      // tvFavorite is the last lookup, so its absence is reported only when all seven earlier ids
      // were found.
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      return new SmartInfoComboxFavoriteBinding(rootView, btnFavorite, comBoxAvatar,
          comBoxAvatarContainer, comBoxCpLogo, comBoxLabel, comBoxTvAuthor, ivFavStatus,
          tvFavorite);
    }
    // Builds the message from the resource name of the id left in id, such as
    // package:id/comBoxAvatar when that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
