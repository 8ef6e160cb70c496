/*
 * Finds eleven child views by id and keeps them in public final fields with the root: seven
 * TextViews, an ImageView, a LinearLayout and two dividers typed as View. inflate adds the layout
 * to a parent and then delegates to bind with that parent as the root, so bind does the work for
 * both paths. Lookups go in a fixed order from appName to tvAppVersion, and the binding is built
 * only when none returns null, so a caller never receives a partly filled object.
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

public final class SmartInfoComboxDownloadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ImageView downTvMisLike;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView tvAppFunction;

  @NonNull
  public final View tvAppFunctionDivider;

  @NonNull
  public final TextView tvAppPermission;

  @NonNull
  public final View tvAppPermissionDivider;

  @NonNull
  public final TextView tvAppPrivacy;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvAppVersion;

  private SmartInfoComboxDownloadBinding(@NonNull View rootView, @NonNull TextView appName,
      @NonNull LinearLayout bottomArea, @NonNull ImageView downTvMisLike,
      @NonNull TextView download, @NonNull TextView tvAppFunction,
      @NonNull View tvAppFunctionDivider, @NonNull TextView tvAppPermission,
      @NonNull View tvAppPermissionDivider, @NonNull TextView tvAppPrivacy,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.appName = appName;
    this.bottomArea = bottomArea;
    this.downTvMisLike = downTvMisLike;
    this.download = download;
    this.tvAppFunction = tvAppFunction;
    this.tvAppFunctionDivider = tvAppFunctionDivider;
    this.tvAppPermission = tvAppPermission;
    this.tvAppPermissionDivider = tvAppPermissionDivider;
    this.tvAppPrivacy = tvAppPrivacy;
    this.tvAppPublisher = tvAppPublisher;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent that was passed in, which may also hold views other than
    // this layout's.
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with NullPointerException("parent"), since inflating and
    // binding both need a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.smart_info_combox_download, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.app_name;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null for an absent id. If rootView is not a ViewGroup, this first lookup already
      // returns null and bind throws naming app_name.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.downTvMisLike;
      ImageView downTvMisLike = ViewBindings.findChildViewById(rootView, id);
      if (downTvMisLike == null) {
        break missingId;
      }

      id = R.id.download;
      // download is typed as TextView, so a view of another class under R.id.download fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.tvAppFunction;
      TextView tvAppFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFunction == null) {
        break missingId;
      }

      id = R.id.tvAppFunctionDivider;
      View tvAppFunctionDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFunctionDivider == null) {
        break missingId;
      }

      id = R.id.tvAppPermission;
      TextView tvAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermission == null) {
        break missingId;
      }

      id = R.id.tvAppPermissionDivider;
      View tvAppPermissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermissionDivider == null) {
        break missingId;
      }

      id = R.id.tvAppPrivacy;
      TextView tvAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The argument order must match the
      // constructor's parameter order: many parameters share the types TextView or View, so a swap
      // would still compile.
      return new SmartInfoComboxDownloadBinding(rootView, appName, bottomArea, downTvMisLike,
          download, tvAppFunction, tvAppFunctionDivider, tvAppPermission, tvAppPermissionDivider,
          tvAppPrivacy, tvAppPublisher, tvAppVersion);
    }
    // Example: with app_name present but bottomArea absent, id was last set to R.id.bottomArea, so
    // the message names bottomArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
