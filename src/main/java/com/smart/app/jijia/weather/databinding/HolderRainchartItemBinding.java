/*
 * Wraps an inflated item layout whose root is a LinearLayout, holding typed references to its bar
 * chart, container layouts and text views. The static bind method resolves each child by id in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name. When
 * every lookup succeeds it passes all references to the private constructor. getRoot hands back
 * the same root view that was bound.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderRainchartItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind passes the root view both here and as
   * contentLayout, so the two refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvDecreaseDay;

  @NonNull
  public final TextView tvDecreaseDesc;

  @NonNull
  public final TextView tvIncreaseDay;

  @NonNull
  public final TextView tvIncreaseDesc;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView weather24Title;

  private HolderRainchartItemBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout contentLayout,
      @NonNull TextView moreButton, @NonNull RelativeLayout topView,
      @NonNull TextView tvDecreaseDay, @NonNull TextView tvDecreaseDesc,
      @NonNull TextView tvIncreaseDay, @NonNull TextView tvIncreaseDesc,
      @NonNull TextView tvSelect, @NonNull TextView weather24Title) {
    this.rootView = rootView;
    this.chart = chart;
    this.llRoot = llRoot;
    this.contentLayout = contentLayout;
    this.moreButton = moreButton;
    this.topView = topView;
    this.tvDecreaseDay = tvDecreaseDay;
    this.tvDecreaseDesc = tvDecreaseDesc;
    this.tvIncreaseDay = tvIncreaseDay;
    this.tvIncreaseDesc = tvIncreaseDesc;
    this.tvSelect = tvSelect;
    this.weather24Title = weather24Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRainchartItemBinding bind(@NonNull View rootView) {
    // Each step overwrites this before searching, so after a break it names exactly the view that
    // was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; reaching the
    // return inside it means every view was found.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing matches.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // No lookup here: the root doubles as contentLayout. The cast throws ClassCastException if
      // the root is not a LinearLayout, and it runs only after chart and ll_root were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The id constant comes from another package's R class; the search uses only its integer
      // value.
      id = com.smart.system.infostream.R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_decrease_day;
      TextView tvDecreaseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseDay == null) {
        break missingId;
      }

      id = R.id.tv_decrease_desc;
      TextView tvDecreaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseDesc == null) {
        break missingId;
      }

      id = R.id.tv_increase_day;
      TextView tvIncreaseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseDay == null) {
        break missingId;
      }

      id = R.id.tv_increase_desc;
      TextView tvIncreaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseDesc == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.weather_24_title;
      TextView weather24Title = ViewBindings.findChildViewById(rootView, id);
      if (weather24Title == null) {
        break missingId;
      }

      return new HolderRainchartItemBinding((LinearLayout) rootView, chart, llRoot, contentLayout,
          moreButton, topView, tvDecreaseDay, tvDecreaseDesc, tvIncreaseDay, tvIncreaseDesc,
          tvSelect, weather24Title);
    }
    // Example: if chart and ll_root exist but more_button does not, id still holds more_button's
    // value and the message names that resource; views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
