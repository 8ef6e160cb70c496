/*
 * Collects twelve child views of an inflated layout into final fields beside the root view: seven
 * TextViews, an ImageView, a RoundImageView, a LinearLayout and two dividers typed as plain View.
 * inflate attaches the layout under a parent and binds against that parent. bind can also be used
 * on a view whose children were inflated elsewhere. bind looks the ids up one at a time in a fixed
 * order and builds the binding only if all twelve are present; the first absent id ends the search
 * and is reported in a NullPointerException.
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
import com.smart.system.uikit.round.RoundImageView;

public final class SmartInfoComboxDownload5Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout comboxDownTopArea;

  @NonNull
  public final ImageView downTvMisLike;

  @NonNull
  public final TextView download;

  @NonNull
  public final RoundImageView icon;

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

  private SmartInfoComboxDownload5Binding(@NonNull View rootView, @NonNull TextView appName,
      @NonNull LinearLayout comboxDownTopArea, @NonNull ImageView downTvMisLike,
      @NonNull TextView download, @NonNull RoundImageView icon, @NonNull TextView tvAppFunction,
      @NonNull View tvAppFunctionDivider, @NonNull TextView tvAppPermission,
      @NonNull View tvAppPermissionDivider, @NonNull TextView tvAppPrivacy,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.appName = appName;
    this.comboxDownTopArea = comboxDownTopArea;
    this.downTvMisLike = downTvMisLike;
    this.download = download;
    this.icon = icon;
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
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxDownload5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of inside the inflater, since the
    // @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.smart_info_combox_download_5, parent);
    // Because the layout was attached to parent, the lookups run against parent, and getRoot later
    // returns parent, not a view created by the inflater.
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxDownload5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.app_name;
      // findChildViewById returns null when no child of rootView has the id. The result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException here
      // instead of returning null.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.comboxDownTopArea;
      LinearLayout comboxDownTopArea = ViewBindings.findChildViewById(rootView, id);
      if (comboxDownTopArea == null) {
        break missingId;
      }

      id = R.id.downTvMisLike;
      ImageView downTvMisLike = ViewBindings.findChildViewById(rootView, id);
      if (downTvMisLike == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must be a RoundImageView or a subclass of it, not just any ImageView, for this
      // assignment to succeed.
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvAppFunction;
      TextView tvAppFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFunction == null) {
        break missingId;
      }

      id = R.id.tvAppFunctionDivider;
      // The two dividers are typed as plain View, so any view class placed under these ids
      // satisfies the lookup.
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

      return new SmartInfoComboxDownload5Binding(rootView, appName, comboxDownTopArea,
          downTvMisLike, download, icon, tvAppFunction, tvAppFunctionDivider, tvAppPermission,
          tvAppPermissionDivider, tvAppPrivacy, tvAppPublisher, tvAppVersion);
    }
    // id still holds the id that failed. For example, a layout lacking tvAppPrivacy yields a
    // message ending in the resource name of that id, in the form package:id/tvAppPrivacy, even
    // when later ids such as tvAppPublisher are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
