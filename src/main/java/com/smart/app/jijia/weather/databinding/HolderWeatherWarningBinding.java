/*
 * Binds the weather-warning card, whose root is a LinearLayout, to ten child views: an image, a
 * Button and eight TextViews. bind resolves the ids one by one and stops at the first missing
 * view, throwing with its resource name. Otherwise it passes all ten, with the root, to the
 * private constructor. Field names do not always equal the ids, so the id used in each lookup is
 * the one that must match the layout.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderWeatherWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.expand_buttong, whose spelling differs from this field's name; renaming that
   * id in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final TextView expandButton;

  /**
   * Assigned as a Button, so the view at playWarning must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button playWarning;

  @NonNull
  public final TextView warningTime;

  @NonNull
  public final TextView warningTitle;

  @NonNull
  public final TextView wraningDes;

  @NonNull
  public final ImageView wraningImg;

  @NonNull
  public final TextView wraningYujing;

  @NonNull
  public final TextView xiaobaikeTitle;

  @NonNull
  public final TextView xiaobaoke;

  @NonNull
  public final TextView yujingTitle;

  private HolderWeatherWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView expandButton,
      @NonNull Button playWarning, @NonNull TextView warningTime, @NonNull TextView warningTitle,
      @NonNull TextView wraningDes, @NonNull ImageView wraningImg,
      @NonNull TextView wraningYujing, @NonNull TextView xiaobaikeTitle,
      @NonNull TextView xiaobaoke, @NonNull TextView yujingTitle) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.playWarning = playWarning;
    this.warningTime = warningTime;
    this.warningTitle = warningTitle;
    this.wraningDes = wraningDes;
    this.wraningImg = wraningImg;
    this.wraningYujing = wraningYujing;
    this.xiaobaikeTitle = xiaobaikeTitle;
    this.xiaobaoke = xiaobaoke;
    this.yujingTitle = yujingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Tries the ten ids in the order written; id always holds the one being searched. When a view is
   * missing, the search stops there and the exception reports that id, leaving later views
   * unchecked. Reordering the steps changes which id is reported when more than one view is
   * absent.
   */
  @NonNull
  public static HolderWeatherWarningBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expand_buttong;
      TextView expandButton = ViewBindings.findChildViewById(rootView, R.id.expand_buttong);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.playWarning;
      Button playWarning = ViewBindings.findChildViewById(rootView, R.id.playWarning);
      if (playWarning == null) {
        break missingId;
      }

      id = R.id.warning_time;
      TextView warningTime = ViewBindings.findChildViewById(rootView, R.id.warning_time);
      if (warningTime == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, R.id.warning_title);
      if (warningTitle == null) {
        break missingId;
      }

      id = R.id.wraning_des;
      TextView wraningDes = ViewBindings.findChildViewById(rootView, R.id.wraning_des);
      if (wraningDes == null) {
        break missingId;
      }

      id = R.id.wraning_img;
      ImageView wraningImg = ViewBindings.findChildViewById(rootView, R.id.wraning_img);
      if (wraningImg == null) {
        break missingId;
      }

      id = R.id.wraning_yujing;
      TextView wraningYujing = ViewBindings.findChildViewById(rootView, R.id.wraning_yujing);
      if (wraningYujing == null) {
        break missingId;
      }

      id = R.id.xiaobaike_title;
      TextView xiaobaikeTitle = ViewBindings.findChildViewById(rootView, R.id.xiaobaike_title);
      if (xiaobaikeTitle == null) {
        break missingId;
      }

      id = R.id.xiaobaoke;
      TextView xiaobaoke = ViewBindings.findChildViewById(rootView, R.id.xiaobaoke);
      if (xiaobaoke == null) {
        break missingId;
      }

      id = R.id.yujing_title;
      TextView yujingTitle = ViewBindings.findChildViewById(rootView, R.id.yujing_title);
      if (yujingTitle == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; getRoot returns it typed as LinearLayout.
      return new HolderWeatherWarningBinding((LinearLayout) rootView, expandButton, playWarning,
          warningTime, warningTitle, wraningDes, wraningImg, wraningYujing, xiaobaikeTitle,
          xiaobaoke, yujingTitle);
    }
    // getResourceName gives the package:type/entry form of the saved id, so the message shows
    // exactly which layout id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
