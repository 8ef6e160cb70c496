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

/**
 * Binds smart_info_combox_download_3, merged into ComBoxDownload3: the app facts row (publisher,
 * version, permissions, privacy, function) above icon, name, download and dislike.
 */
public final class SmartInfoComboxDownload3Binding implements ViewBinding {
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
  public final ImageView icon;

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

  private SmartInfoComboxDownload3Binding(@NonNull View rootView, @NonNull TextView appName,
      @NonNull LinearLayout comboxDownTopArea, @NonNull ImageView downTvMisLike,
      @NonNull TextView download, @NonNull ImageView icon, @NonNull TextView tvAppFunction,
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
  public static SmartInfoComboxDownload3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_combox_download_3, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxDownload3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.combox_down_top_area;
      LinearLayout comboxDownTopArea = ViewBindings.findChildViewById(rootView, id);
      if (comboxDownTopArea == null) {
        break missingId;
      }

      id = R.id.tv_app_publisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_permission;
      TextView tvAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermission == null) {
        break missingId;
      }

      id = R.id.tv_app_permission_divider;
      View tvAppPermissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermissionDivider == null) {
        break missingId;
      }

      id = R.id.tv_app_privacy;
      TextView tvAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_app_function_divider;
      View tvAppFunctionDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFunctionDivider == null) {
        break missingId;
      }

      id = R.id.tv_app_function;
      TextView tvAppFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFunction == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.down_tv_mis_like;
      ImageView downTvMisLike = ViewBindings.findChildViewById(rootView, id);
      if (downTvMisLike == null) {
        break missingId;
      }

      return new SmartInfoComboxDownload3Binding(rootView, appName, comboxDownTopArea, downTvMisLike,
          download, icon, tvAppFunction, tvAppFunctionDivider, tvAppPermission,
          tvAppPermissionDivider, tvAppPrivacy, tvAppPublisher, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
