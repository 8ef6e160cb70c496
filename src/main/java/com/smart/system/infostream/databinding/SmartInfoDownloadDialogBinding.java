/*
 * Binds the download dialog layout, whose LinearLayout root holds four TextViews for the file
 * name, save path, network state and rememberCheckBox. inflate builds the tree and can attach it,
 * and bind finds the four views, throwing on the first one missing.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadFileName;

  @NonNull
  public final TextView downloadFileSavePath;

  @NonNull
  public final TextView netstate;

  /**
   * Typed as TextView whatever the layout holds under this ID, so only TextView members are
   * reachable without a cast.
   */
  @NonNull
  public final TextView rememberCheckBox;

  private SmartInfoDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadFileName, @NonNull TextView downloadFileSavePath,
      @NonNull TextView netstate, @NonNull TextView rememberCheckBox) {
    this.rootView = rootView;
    this.downloadFileName = downloadFileName;
    this.downloadFileSavePath = downloadFileSavePath;
    this.netstate = netstate;
    this.rememberCheckBox = rememberCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens below and throws if the flag is true
    // while parent is null.
    View root = inflater.inflate(R.layout.smart_info_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    // The resource IDs use underscores while the fields use camelCase, so a view is renamed by
    // editing the R.id reference, not the field. On failure, id holds the first ID not found, and
    // getResourceName turns it into the reported name.
    missingId: {
      id = R.id.download_file_name;
      TextView downloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileName == null) {
        break missingId;
      }

      id = R.id.download_file_save_path;
      TextView downloadFileSavePath = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileSavePath == null) {
        break missingId;
      }

      id = R.id.netstate;
      TextView netstate = ViewBindings.findChildViewById(rootView, id);
      if (netstate == null) {
        break missingId;
      }

      id = R.id.rememberCheckBox;
      TextView rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type throws
      // ClassCastException here.
      return new SmartInfoDownloadDialogBinding((LinearLayout) rootView, downloadFileName,
          downloadFileSavePath, netstate, rememberCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
