/*
 * Holds eight child views found by id (a LinearLayout, five TextViews and two plain Views) next to
 * the root view they were found under. inflate puts the layout's views into a parent and binds to
 * it. bind can be called on its own for a view tree that already exists. Either path ends in bind,
 * which succeeds only when all eight ids resolve; otherwise it throws with the name of the first
 * missing one, checked in order from bottomArea to tvAppVersion.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

/**
 * Instances cannot change after construction: every field is final and public, so callers read the
 * views directly instead of through getters.
 */
public final class SmartInfoComboxDownload6Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView tvAppFunction;

  @NonNull
  public final View tvAppFunctionDivider;

  @NonNull
  public final View tvAppPermissionDivider;

  @NonNull
  public final TextView tvAppPrivacy;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvAppVersion;

  private SmartInfoComboxDownload6Binding(@NonNull View rootView,
      @NonNull LinearLayout bottomArea, @NonNull TextView btnPerms,
      @NonNull TextView tvAppFunction, @NonNull View tvAppFunctionDivider,
      @NonNull View tvAppPermissionDivider, @NonNull TextView tvAppPrivacy,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnPerms = btnPerms;
    this.tvAppFunction = tvAppFunction;
    this.tvAppFunctionDivider = tvAppFunctionDivider;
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
  public static SmartInfoComboxDownload6Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull only documents the contract, and a null would
    // otherwise reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent, not a new root, is
    // what bind receives next.
    inflater.inflate(R.layout.smart_info_combox_download_6, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoComboxDownload6Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.bottomArea;
      // Each lookup assigns id first, so a break out of the block leaves the failing id behind.
      // Reordering these steps changes which id an error names.
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnPerms;
      TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPerms == null) {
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

      return new SmartInfoComboxDownload6Binding(rootView, bottomArea, btnPerms, tvAppFunction,
          tvAppFunctionDivider, tvAppPermissionDivider, tvAppPrivacy, tvAppPublisher, tvAppVersion);
    }
    // getResourceName turns the int id into its package:type/entry name, for example
    // package:id/btnPerms when btnPerms was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
