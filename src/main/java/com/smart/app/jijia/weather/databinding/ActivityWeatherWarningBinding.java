/*
 * Typed view references for the activity_weather_warning layout. Both inflate overloads lead into
 * bind, which looks up the back button, container, list and title by id. If any of them is absent,
 * bind throws with the missing view's resource name. The RelativeLayout root is kept privately for
 * getRoot and is also published as contentLayout.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ssui.appupgrade.sdk.R;

public final class ActivityWeatherWarningBinding implements ViewBinding {
  /**
   * Root of the layout; bind passes this same object for contentLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private ActivityWeatherWarningBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backButton, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWeatherWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view to the parent by hand, so the method returns
    // the layout root rather than the parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.activity_weather_warning,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a miss the break leaves it holding the absent view's id
    // for the message below; lookups stop at the first miss.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.sigmob.sdk.R.id.container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root itself rather than a child: it is cast instead of looked up, so it cannot be
      // missing but throws ClassCastException if the root is another type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = com.smart.app.zhangtu.largeFontWeather.R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityWeatherWarningBinding((RelativeLayout) rootView, backButton,
          containerLayout, contentLayout, recyclerView, titleView);
    }
    // getResourceName turns the int id into a package:type/name string so the exception names the
    // view; for example, the message ends in id/title_view when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
