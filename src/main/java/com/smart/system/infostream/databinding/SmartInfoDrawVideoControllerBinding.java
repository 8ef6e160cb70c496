/*
 * Gives typed access to the views of the smart_info_draw_video_controller layout, so callers can
 * use each child without looking it up themselves. inflate adds the layout's content to a required
 * parent and then binds that parent, so the parent acts as the root. bind looks up 26 child IDs in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. It calls
 * the private constructor only after every lookup succeeds, so no public field of an instance is
 * ever null.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.module.draw.view.LocalRefreshTextView;
import com.smart.system.infostream.widget.CustomFrameLayout;
import com.smart.system.infostream.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SmartInfoDrawVideoControllerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate this is the caller's parent, not a view that this
   * class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView adViewContainer;

  @NonNull
  public final FrameLayout area1;

  @NonNull
  public final FrameLayout barrageAdsContainer;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout btnFullScreen;

  @NonNull
  public final LinearLayout btnRelated;

  @NonNull
  public final Button btnUiDebug;

  @NonNull
  public final CircleImageView comBoxAvatar;

  @NonNull
  public final FrameLayout fastForwardContainer;

  @NonNull
  public final LinearLayout fl;

  @NonNull
  public final LinearLayout landscapeVpPanel;

  @NonNull
  public final ProgressBar loadingLandscape;

  @NonNull
  public final ProgressBar loadingPortrait;

  @NonNull
  public final LinearLayout portraitPlayTimeArea;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView thumbLandscape;

  @NonNull
  public final ImageView thumbPortrait;

  @NonNull
  public final LinearLayout titlePanel;

  @NonNull
  public final TextView tvAuthor;

  /**
   * tvCurPlayTime and tvCurPlayTime2, like tvTotalTime and tvTotalTime2, are separate views, each
   * bound from its own ID, so setting one never changes the other.
   */
  @NonNull
  public final LocalRefreshTextView tvCurPlayTime;

  @NonNull
  public final LocalRefreshTextView tvCurPlayTime2;

  @NonNull
  public final ExpandableTextView tvTitle;

  @NonNull
  public final LocalRefreshTextView tvTotalTime;

  @NonNull
  public final LocalRefreshTextView tvTotalTime2;

  /**
   * Landscape and portrait variants such as this container, the thumbnails and the loading bars
   * are all required, so the layout must contain both sets even if only one is shown at a time.
   */
  @NonNull
  public final CustomFrameLayout videoPlayerContainerLandscape;

  @NonNull
  public final FrameLayout videoPlayerContainerPortrait;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found. It stores the references as given, with no checks of its own.
   */
  private SmartInfoDrawVideoControllerBinding(@NonNull View rootView,
      @NonNull CardView adViewContainer, @NonNull FrameLayout area1,
      @NonNull FrameLayout barrageAdsContainer, @NonNull LinearLayout bottomPanel,
      @NonNull LinearLayout btnFullScreen, @NonNull LinearLayout btnRelated,
      @NonNull Button btnUiDebug, @NonNull CircleImageView comBoxAvatar,
      @NonNull FrameLayout fastForwardContainer, @NonNull LinearLayout fl,
      @NonNull LinearLayout landscapeVpPanel, @NonNull ProgressBar loadingLandscape,
      @NonNull ProgressBar loadingPortrait, @NonNull LinearLayout portraitPlayTimeArea,
      @NonNull SeekBar seekBar, @NonNull ImageView thumbLandscape, @NonNull ImageView thumbPortrait,
      @NonNull LinearLayout titlePanel, @NonNull TextView tvAuthor,
      @NonNull LocalRefreshTextView tvCurPlayTime, @NonNull LocalRefreshTextView tvCurPlayTime2,
      @NonNull ExpandableTextView tvTitle, @NonNull LocalRefreshTextView tvTotalTime,
      @NonNull LocalRefreshTextView tvTotalTime2,
      @NonNull CustomFrameLayout videoPlayerContainerLandscape,
      @NonNull FrameLayout videoPlayerContainerPortrait) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.area1 = area1;
    this.barrageAdsContainer = barrageAdsContainer;
    this.bottomPanel = bottomPanel;
    this.btnFullScreen = btnFullScreen;
    this.btnRelated = btnRelated;
    this.btnUiDebug = btnUiDebug;
    this.comBoxAvatar = comBoxAvatar;
    this.fastForwardContainer = fastForwardContainer;
    this.fl = fl;
    this.landscapeVpPanel = landscapeVpPanel;
    this.loadingLandscape = loadingLandscape;
    this.loadingPortrait = loadingPortrait;
    this.portraitPlayTimeArea = portraitPlayTimeArea;
    this.seekBar = seekBar;
    this.thumbLandscape = thumbLandscape;
    this.thumbPortrait = thumbPortrait;
    this.titlePanel = titlePanel;
    this.tvAuthor = tvAuthor;
    this.tvCurPlayTime = tvCurPlayTime;
    this.tvCurPlayTime2 = tvCurPlayTime2;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTime2 = tvTotalTime2;
    this.videoPlayerContainerLandscape = videoPlayerContainerLandscape;
    this.videoPlayerContainerPortrait = videoPlayerContainerPortrait;
  }

  /**
   * Returns the view that bind was given. After inflate this is the caller's parent, which may
   * hold views beyond this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are added directly into it. The explicit check
   * fails fast with the message "parent" before anything is inflated.
   */
  @NonNull
  public static SmartInfoDrawVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root and returns that root, so its result is
    // not needed. bind(parent) then searches the views that were just added.
    inflater.inflate(R.layout.smart_info_draw_video_controller, parent);
    return bind(parent);
  }

  /**
   * Resolves each required view under rootView in declaration order. A failed lookup breaks out of
   * the labelled block while id still holds the ID that failed, so the error names exactly the
   * first missing view. For example, if adViewContainer and area1 are found but
   * barrageAdsContainer is not, the block exits with id equal to R.id.barrageAdsContainer.
   */
  @NonNull
  public static SmartInfoDrawVideoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the ID. A view found with the wrong class instead fails the
      // assignment with a ClassCastException.
      CardView adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.area1;
      FrameLayout area1 = ViewBindings.findChildViewById(rootView, id);
      if (area1 == null) {
        break missingId;
      }

      id = R.id.barrageAdsContainer;
      FrameLayout barrageAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrageAdsContainer == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      LinearLayout btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnRelated;
      LinearLayout btnRelated = ViewBindings.findChildViewById(rootView, id);
      if (btnRelated == null) {
        break missingId;
      }

      id = R.id.btnUiDebug;
      Button btnUiDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnUiDebug == null) {
        break missingId;
      }

      id = R.id.comBoxAvatar;
      CircleImageView comBoxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAvatar == null) {
        break missingId;
      }

      id = R.id.fastForwardContainer;
      FrameLayout fastForwardContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardContainer == null) {
        break missingId;
      }

      id = R.id.fl;
      LinearLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.landscapeVpPanel;
      LinearLayout landscapeVpPanel = ViewBindings.findChildViewById(rootView, id);
      if (landscapeVpPanel == null) {
        break missingId;
      }

      id = R.id.loadingLandscape;
      ProgressBar loadingLandscape = ViewBindings.findChildViewById(rootView, id);
      if (loadingLandscape == null) {
        break missingId;
      }

      id = R.id.loadingPortrait;
      ProgressBar loadingPortrait = ViewBindings.findChildViewById(rootView, id);
      if (loadingPortrait == null) {
        break missingId;
      }

      id = R.id.portraitPlayTimeArea;
      LinearLayout portraitPlayTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (portraitPlayTimeArea == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumbLandscape;
      ImageView thumbLandscape = ViewBindings.findChildViewById(rootView, id);
      if (thumbLandscape == null) {
        break missingId;
      }

      id = R.id.thumbPortrait;
      ImageView thumbPortrait = ViewBindings.findChildViewById(rootView, id);
      if (thumbPortrait == null) {
        break missingId;
      }

      id = R.id.titlePanel;
      LinearLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
      if (titlePanel == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCurPlayTime;
      LocalRefreshTextView tvCurPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPlayTime == null) {
        break missingId;
      }

      id = R.id.tvCurPlayTime2;
      LocalRefreshTextView tvCurPlayTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPlayTime2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      LocalRefreshTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime2;
      LocalRefreshTextView tvTotalTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime2 == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainerLandscape;
      CustomFrameLayout videoPlayerContainerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainerLandscape == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainerPortrait;
      FrameLayout videoPlayerContainerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainerPortrait == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have succeeded. The arguments follow the constructor's
      // parameter order, so a new field must be added at the same position in both lists.
      return new SmartInfoDrawVideoControllerBinding(rootView, adViewContainer, area1,
          barrageAdsContainer, bottomPanel, btnFullScreen, btnRelated, btnUiDebug, comBoxAvatar,
          fastForwardContainer, fl, landscapeVpPanel, loadingLandscape, loadingPortrait,
          portraitPlayTimeArea, seekBar, thumbLandscape, thumbPortrait, titlePanel, tvAuthor,
          tvCurPlayTime, tvCurPlayTime2, tvTitle, tvTotalTime, tvTotalTime2,
          videoPlayerContainerLandscape, videoPlayerContainerPortrait);
    }
    // Converts the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: callers get every field or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
