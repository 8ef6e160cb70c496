/*
 * Gives typed access to the views of smart_info_activity_debug_ad through the plain ViewBinding
 * interface, with no bindable variables. inflate builds the layout and always hands the new root
 * to bind. bind looks up every required child by id and builds the binding only when all are
 * found, or else throws with the name of the first missing id. The fields cover three area
 * containers, three buttons and eleven EditText inputs. The root stays private behind getRoot.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and then every
 * field is non-null.
 */
public final class SmartInfoActivityDebugAdBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it must be a FrameLayout because bind casts the root view
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaBatch;

  @NonNull
  public final LinearLayout areaChaPing;

  @NonNull
  public final LinearLayout areaReward;

  @NonNull
  public final Button btnBatch;

  @NonNull
  public final Button btnLoadChaPing;

  @NonNull
  public final Button btnLoadReward;

  @NonNull
  public final EditText etChaPingAdId;

  @NonNull
  public final EditText etFeedAdId1;

  @NonNull
  public final EditText etFeedAdId2;

  @NonNull
  public final EditText etFeedAdId3;

  @NonNull
  public final EditText etFeedAdId4;

  @NonNull
  public final EditText etFeedAdId5;

  @NonNull
  public final EditText etFeedAdId6;

  @NonNull
  public final EditText etPreloadFeedAdId1;

  @NonNull
  public final EditText etPreloadFeedAdId2;

  @NonNull
  public final EditText etPreloadFeedAdId3;

  @NonNull
  public final EditText etRewardAdId;

  private SmartInfoActivityDebugAdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaBatch, @NonNull LinearLayout areaChaPing,
      @NonNull LinearLayout areaReward, @NonNull Button btnBatch, @NonNull Button btnLoadChaPing,
      @NonNull Button btnLoadReward, @NonNull EditText etChaPingAdId,
      @NonNull EditText etFeedAdId1, @NonNull EditText etFeedAdId2, @NonNull EditText etFeedAdId3,
      @NonNull EditText etFeedAdId4, @NonNull EditText etFeedAdId5, @NonNull EditText etFeedAdId6,
      @NonNull EditText etPreloadFeedAdId1, @NonNull EditText etPreloadFeedAdId2,
      @NonNull EditText etPreloadFeedAdId3, @NonNull EditText etRewardAdId) {
    this.rootView = rootView;
    this.areaBatch = areaBatch;
    this.areaChaPing = areaChaPing;
    this.areaReward = areaReward;
    this.btnBatch = btnBatch;
    this.btnLoadChaPing = btnLoadChaPing;
    this.btnLoadReward = btnLoadReward;
    this.etChaPingAdId = etChaPingAdId;
    this.etFeedAdId1 = etFeedAdId1;
    this.etFeedAdId2 = etFeedAdId2;
    this.etFeedAdId3 = etFeedAdId3;
    this.etFeedAdId4 = etFeedAdId4;
    this.etFeedAdId5 = etFeedAdId5;
    this.etFeedAdId6 = etFeedAdId6;
    this.etPreloadFeedAdId1 = etPreloadFeedAdId1;
    this.etPreloadFeedAdId2 = etPreloadFeedAdId2;
    this.etPreloadFeedAdId3 = etPreloadFeedAdId3;
    this.etRewardAdId = etRewardAdId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoActivityDebugAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoActivityDebugAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. Passing parent still lets the root's XML layout params be built.
    View root = inflater.inflate(R.layout.smart_info_activity_debug_ad, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoActivityDebugAdBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so after a break it holds the first id not found. For example,
    // if areaBatch and areaChaPing exist but areaReward does not, id ends as R.id.areaReward and
    // the later fourteen lookups never run.
    missingId: {
      id = R.id.areaBatch;
      LinearLayout areaBatch = ViewBindings.findChildViewById(rootView, id);
      if (areaBatch == null) {
        break missingId;
      }

      id = R.id.areaChaPing;
      LinearLayout areaChaPing = ViewBindings.findChildViewById(rootView, id);
      if (areaChaPing == null) {
        break missingId;
      }

      id = R.id.areaReward;
      LinearLayout areaReward = ViewBindings.findChildViewById(rootView, id);
      if (areaReward == null) {
        break missingId;
      }

      id = R.id.btnBatch;
      Button btnBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnBatch == null) {
        break missingId;
      }

      id = R.id.btnLoadChaPing;
      Button btnLoadChaPing = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadChaPing == null) {
        break missingId;
      }

      id = R.id.btnLoadReward;
      Button btnLoadReward = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadReward == null) {
        break missingId;
      }

      id = R.id.etChaPingAdId;
      EditText etChaPingAdId = ViewBindings.findChildViewById(rootView, id);
      if (etChaPingAdId == null) {
        break missingId;
      }

      id = R.id.etFeedAdId1;
      EditText etFeedAdId1 = ViewBindings.findChildViewById(rootView, id);
      if (etFeedAdId1 == null) {
        break missingId;
      }

      id = R.id.etFeedAdId2;
      EditText etFeedAdId2 = ViewBindings.findChildViewById(rootView, id);
      if (etFeedAdId2 == null) {
        break missingId;
      }

      id = R.id.etFeedAdId3;
      EditText etFeedAdId3 = ViewBindings.findChildViewById(rootView, id);
      if (etFeedAdId3 == null) {
        break missingId;
      }

      id = R.id.etFeedAdId4;
      EditText etFeedAdId4 = ViewBindings.findChildViewById(rootView, id);
      if (etFeedAdId4 == null) {
        break missingId;
      }

      id = R.id.etFeedAdId5;
      EditText etFeedAdId5 = ViewBindings.findChildViewById(rootView, id);
      if (etFeedAdId5 == null) {
        break missingId;
      }

      id = R.id.etFeedAdId6;
      EditText etFeedAdId6 = ViewBindings.findChildViewById(rootView, id);
      if (etFeedAdId6 == null) {
        break missingId;
      }

      id = R.id.etPreloadFeedAdId1;
      EditText etPreloadFeedAdId1 = ViewBindings.findChildViewById(rootView, id);
      if (etPreloadFeedAdId1 == null) {
        break missingId;
      }

      id = R.id.etPreloadFeedAdId2;
      EditText etPreloadFeedAdId2 = ViewBindings.findChildViewById(rootView, id);
      if (etPreloadFeedAdId2 == null) {
        break missingId;
      }

      id = R.id.etPreloadFeedAdId3;
      EditText etPreloadFeedAdId3 = ViewBindings.findChildViewById(rootView, id);
      if (etPreloadFeedAdId3 == null) {
        break missingId;
      }

      id = R.id.etRewardAdId;
      EditText etRewardAdId = ViewBindings.findChildViewById(rootView, id);
      if (etRewardAdId == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; if the root is not a FrameLayout, the
      // cast throws ClassCastException instead.
      return new SmartInfoActivityDebugAdBinding((FrameLayout) rootView, areaBatch, areaChaPing,
          areaReward, btnBatch, btnLoadChaPing, btnLoadReward, etChaPingAdId, etFeedAdId1,
          etFeedAdId2, etFeedAdId3, etFeedAdId4, etFeedAdId5, etFeedAdId6, etPreloadFeedAdId1,
          etPreloadFeedAdId2, etPreloadFeedAdId3, etRewardAdId);
    }
    // Turns the numeric id into its full resource name so the message can be read; an id unknown
    // to these resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reaches callers of bind and of both inflate overloads, since inflate always
    // ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
