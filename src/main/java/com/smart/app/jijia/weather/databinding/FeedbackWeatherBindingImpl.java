package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds feedback_weather.xml: the root is slot 0, views with ids follow.
 */
public class FeedbackWeatherBindingImpl extends FeedbackWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feedback_btn_share, 1);
    sViewsWithIds.put(R.id.feedback_close_button, 2);
    sViewsWithIds.put(R.id.feedback_dialog_icon, 3);
    sViewsWithIds.put(R.id.feedback_dialog_title, 4);
    sViewsWithIds.put(R.id.feedback_first_option_layout, 5);
    sViewsWithIds.put(R.id.feedback_first_option_txt, 6);
    sViewsWithIds.put(R.id.feedback_img_default_update, 7);
    sViewsWithIds.put(R.id.feedback_img_temperature, 8);
    sViewsWithIds.put(R.id.feedback_second_option_layout, 9);
    sViewsWithIds.put(R.id.feedback_second_option_txt, 10);
    sViewsWithIds.put(R.id.feedback_third_option_layout, 11);
    sViewsWithIds.put(R.id.feedback_third_option_txt, 12);
    sViewsWithIds.put(R.id.feedback_fourth_option_layout, 13);
    sViewsWithIds.put(R.id.feedback_fourth_option_txt, 14);
    sViewsWithIds.put(R.id.feedback_fifth_option_layout, 15);
    sViewsWithIds.put(R.id.feedback_fifth_option_txt, 16);
    sViewsWithIds.put(R.id.feedback_sixth_option_layout, 17);
    sViewsWithIds.put(R.id.feedback_sixth_option_txt, 18);
    sViewsWithIds.put(R.id.feedback_seventh_option_layout, 19);
    sViewsWithIds.put(R.id.feedback_seventh_option_txt, 20);
    sViewsWithIds.put(R.id.feedback_eighth_option_layout, 21);
    sViewsWithIds.put(R.id.feedback_eighth_option_txt, 22);
    sViewsWithIds.put(R.id.feedback_ninth_option_layout, 23);
    sViewsWithIds.put(R.id.feedback_ninth_option_txt, 24);
    sViewsWithIds.put(R.id.feedback_third_option_layout5, 25);
    sViewsWithIds.put(R.id.feedback_tenth_option_layout, 26);
    sViewsWithIds.put(R.id.feedback_tenth_option_txt, 27);
    sViewsWithIds.put(R.id.feedback_tv_hint, 28);
    sViewsWithIds.put(R.id.img_temperature_info, 29);
    sViewsWithIds.put(R.id.tv_temperature_info, 30);
    sViewsWithIds.put(R.id.tv_temperature_info_title, 31);
    sViewsWithIds.put(R.id.tv_uploading_tips, 32);
    sViewsWithIds.put(R.id.uploading_layout, 33);
    sViewsWithIds.put(R.id.valuing_expand_col_layout, 34);
    sViewsWithIds.put(R.id.valuing_report_success_col_layout, 35);
    sViewsWithIds.put(R.id.valuing_report_success_row_layout, 36);
    sViewsWithIds.put(R.id.info_icon, 37);
    sViewsWithIds.put(R.id.info_text, 38);
    sViewsWithIds.put(R.id.weather_text, 39);
    sViewsWithIds.put(R.id.summary_text, 40);
    sViewsWithIds.put(R.id.option_one_icon, 41);
    sViewsWithIds.put(R.id.option_two_icon, 42);
    sViewsWithIds.put(R.id.option_eleven_layout, 43);
    sViewsWithIds.put(R.id.option_eleven_text, 44);
    sViewsWithIds.put(R.id.location_icon, 45);
    sViewsWithIds.put(R.id.location_text, 46);
    sViewsWithIds.put(R.id.footer_layout, 47);
    sViewsWithIds.put(R.id.footer_layout_two, 48);
    sViewsWithIds.put(R.id.footer_layout_three, 49);
    sViewsWithIds.put(R.id.footer_option_layout, 50);
  }

  // one bit per variable, then 0x1L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FeedbackWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
  }

  private FeedbackWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.LinearLayout) bindings[47]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.LinearLayout) bindings[49]
        , (android.widget.LinearLayout) bindings[50]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
