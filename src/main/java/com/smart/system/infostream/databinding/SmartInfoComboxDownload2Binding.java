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
 * Binds smart_info_combox_download_2, merged into ComBoxDownload2: app icon and name, download
 * button and dislike button.
 */
public final class SmartInfoComboxDownload2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView downTvMisLike;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView icon;

  private SmartInfoComboxDownload2Binding(@NonNull View rootView, @NonNull TextView appName,
      @NonNull ImageView downTvMisLike, @NonNull TextView download, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.appName = appName;
    this.downTvMisLike = downTvMisLike;
    this.download = download;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxDownload2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_combox_download_2, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxDownload2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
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

      return new SmartInfoComboxDownload2Binding(rootView, appName, downTvMisLike, download, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
