package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for holder_dressindex_item.xml.
 */
public final class HolderDressindexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lifeIndexLl;

  @NonNull
  public final TextView dressDesc;

  @NonNull
  public final TextView heatIndexText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView rainProbability;

  @NonNull
  public final TextView ultravioletText;

  private HolderDressindexItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lifeIndexLl, @NonNull TextView dressDesc, @NonNull TextView heatIndexText, @NonNull TextView windText, @NonNull TextView rainProbability, @NonNull TextView ultravioletText) {
    this.rootView = rootView;
    this.lifeIndexLl = lifeIndexLl;
    this.dressDesc = dressDesc;
    this.heatIndexText = heatIndexText;
    this.windText = windText;
    this.rainProbability = rainProbability;
    this.ultravioletText = ultravioletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static HolderDressindexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.life_index_ll;
      LinearLayout lifeIndexLl = ViewBindings.findChildViewById(rootView, id);
      if (lifeIndexLl == null) {
        break missingId;
      }

      id = R.id.dress_desc;
      TextView dressDesc = ViewBindings.findChildViewById(rootView, id);
      if (dressDesc == null) {
        break missingId;
      }

      id = R.id.heat_index_text;
      TextView heatIndexText = ViewBindings.findChildViewById(rootView, id);
      if (heatIndexText == null) {
        break missingId;
      }

      id = R.id.wind_text;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      id = R.id.rain_probability;
      TextView rainProbability = ViewBindings.findChildViewById(rootView, id);
      if (rainProbability == null) {
        break missingId;
      }

      id = R.id.ultraviolet_text;
      TextView ultravioletText = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletText == null) {
        break missingId;
      }

      return new HolderDressindexItemBinding((LinearLayout) rootView, lifeIndexLl, dressDesc, heatIndexText, windText, rainProbability, ultravioletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
