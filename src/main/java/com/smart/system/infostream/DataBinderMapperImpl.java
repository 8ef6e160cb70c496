package com.smart.system.infostream;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.databinding.SmartInfoActivityCustomDetailContentBindingImpl;
import com.smart.system.infostream.databinding.SmartInfoActivityCustomDetailImgTextBindingImpl;
import com.smart.system.infostream.databinding.SmartInfoActivityDebugMainBindingImpl;
import com.smart.system.infostream.databinding.SmartInfoActivityDebugNativeAdBindingImpl;
import com.smart.system.infostream.databinding.SmartInfoFragmentWeatherBindingImpl;
import com.smart.system.infostream.databinding.SmartInfoNativeAdImgTxt4BindingImpl;
import com.smart.system.infostream.databinding.SmartInfoWeatherActivityHomeWeatherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the info stream module's data binding layouts to their binding classes. The app's
 * mapper lists this one among its dependencies. As there, three tables must agree for each
 * layout: its index in layoutIndexes, its case label and tag string in getDataBinder, and its tag
 * key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SMARTINFOACTIVITYCUSTOMDETAILCONTENT = 1;

  private static final int LAYOUT_SMARTINFOACTIVITYCUSTOMDETAILIMGTEXT = 2;

  private static final int LAYOUT_SMARTINFOACTIVITYDEBUGMAIN = 3;

  private static final int LAYOUT_SMARTINFOACTIVITYDEBUGNATIVEAD = 4;

  private static final int LAYOUT_SMARTINFOFRAGMENTWEATHER = 5;

  private static final int LAYOUT_SMARTINFONATIVEADIMGTXT4 = 6;

  private static final int LAYOUT_SMARTINFOWEATHERACTIVITYHOMEWEATHER = 7;

  /**
   * Maps R.layout resource ids to local indexes 1 to 7, in alphabetical order of the layout
   * names. Index 0 is never stored, because a missed lookup also yields 0.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(7);

  static {
    layoutIndexes.put(R.layout.smart_info_activity_custom_detail_content, LAYOUT_SMARTINFOACTIVITYCUSTOMDETAILCONTENT);
    layoutIndexes.put(R.layout.smart_info_activity_custom_detail_img_text, LAYOUT_SMARTINFOACTIVITYCUSTOMDETAILIMGTEXT);
    layoutIndexes.put(R.layout.smart_info_activity_debug_main, LAYOUT_SMARTINFOACTIVITYDEBUGMAIN);
    layoutIndexes.put(R.layout.smart_info_activity_debug_native_ad, LAYOUT_SMARTINFOACTIVITYDEBUGNATIVEAD);
    layoutIndexes.put(R.layout.smart_info_fragment_weather, LAYOUT_SMARTINFOFRAGMENTWEATHER);
    layoutIndexes.put(R.layout.smart_info_native_ad_img_txt_4, LAYOUT_SMARTINFONATIVEADIMGTXT4);
    layoutIndexes.put(R.layout.smart_info_weather_activity_home_weather, LAYOUT_SMARTINFOWEATHERACTIVITYHOMEWEATHER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the layout id is not one of this module's data binding layouts: the next mapper is
    // asked, and the view's tag is never read.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal "layout/" plus the layout name plus "_0"; any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_SMARTINFOACTIVITYCUSTOMDETAILCONTENT: {
          if ("layout/smart_info_activity_custom_detail_content_0".equals(tag)) {
            return new SmartInfoActivityCustomDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_activity_custom_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINFOACTIVITYCUSTOMDETAILIMGTEXT: {
          if ("layout/smart_info_activity_custom_detail_img_text_0".equals(tag)) {
            return new SmartInfoActivityCustomDetailImgTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_activity_custom_detail_img_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINFOACTIVITYDEBUGMAIN: {
          if ("layout/smart_info_activity_debug_main_0".equals(tag)) {
            return new SmartInfoActivityDebugMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_activity_debug_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINFOACTIVITYDEBUGNATIVEAD: {
          if ("layout/smart_info_activity_debug_native_ad_0".equals(tag)) {
            return new SmartInfoActivityDebugNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_activity_debug_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINFOFRAGMENTWEATHER: {
          if ("layout/smart_info_fragment_weather_0".equals(tag)) {
            return new SmartInfoFragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINFONATIVEADIMGTXT4: {
          if ("layout/smart_info_native_ad_img_txt_4_0".equals(tag)) {
            return new SmartInfoNativeAdImgTxt4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_native_ad_img_txt_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTINFOWEATHERACTIVITYHOMEWEATHER: {
          if ("layout/smart_info_weather_activity_home_weather_0".equals(tag)) {
            return new SmartInfoWeatherActivityHomeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_info_weather_activity_home_weather is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // None of this module's data binding layouts is a merge layout, so a layout built from
    // several root views is never one of them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The names of this module's binding ids: "_all" at 0 and the one variable its layouts
   * declare, clickListener, at 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Maps tag strings back to layout resource ids; each layout in layoutIndexes has its key here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/smart_info_activity_custom_detail_content_0", R.layout.smart_info_activity_custom_detail_content);
      sKeys.put("layout/smart_info_activity_custom_detail_img_text_0", R.layout.smart_info_activity_custom_detail_img_text);
      sKeys.put("layout/smart_info_activity_debug_main_0", R.layout.smart_info_activity_debug_main);
      sKeys.put("layout/smart_info_activity_debug_native_ad_0", R.layout.smart_info_activity_debug_native_ad);
      sKeys.put("layout/smart_info_fragment_weather_0", R.layout.smart_info_fragment_weather);
      sKeys.put("layout/smart_info_native_ad_img_txt_4_0", R.layout.smart_info_native_ad_img_txt_4);
      sKeys.put("layout/smart_info_weather_activity_home_weather_0", R.layout.smart_info_weather_activity_home_weather);
    }
  }
}
