/*
 * Looks up three child views of an inflated layout by id and keeps them, with the root view, in
 * final fields. inflate adds the layout's views into a given parent and then calls bind on that
 * parent, so the parent becomes the root. bind can also be called directly on any view that
 * already holds those children. It returns a binding only when every id is found; otherwise it
 * throws, naming the first id that was missing.
 */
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

public final class SmartInfoComboxDownload4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView downTvMisLike;

  @NonNull
  public final TextView download;

  private SmartInfoComboxDownload4Binding(@NonNull View rootView, @NonNull TextView appName,
      @NonNull ImageView downTvMisLike, @NonNull TextView download) {
    this.rootView = rootView;
    this.appName = appName;
    this.downTvMisLike = downTvMisLike;
    this.download = download;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoComboxDownload4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent instead of
    // returning a separate tree, which is why bind receives parent itself.
    inflater.inflate(R.layout.smart_info_combox_download_4, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxDownload4Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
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

      return new SmartInfoComboxDownload4Binding(rootView, appName, downTvMisLike, download);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
