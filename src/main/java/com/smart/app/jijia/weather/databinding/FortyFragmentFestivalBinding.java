package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for forty_fragment_festival.xml.
 */
public abstract class FortyFragmentFestivalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FortyFragmentFestivalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FortyFragmentFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FortyFragmentFestivalBinding>inflateInternal(inflater, R.layout.forty_fragment_festival, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

}
