package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for city_dialog_start_application_details_settings.xml. The layout keeps the ids that
 * permission.PermissionDialog looks up, so the fields read those ids.
 */
public final class CityDialogStartApplicationDetailsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSettings;

  private CityDialogStartApplicationDetailsSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvIntroduction, @NonNull Button btnCancel, @NonNull Button btnSettings) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvIntroduction = tvIntroduction;
    this.btnCancel = btnCancel;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDialogStartApplicationDetailsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDialogStartApplicationDetailsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_dialog_start_application_details_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static CityDialogStartApplicationDetailsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.city_permission_tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.city_permission_btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.city_permission_btn_confirm;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      return new CityDialogStartApplicationDetailsSettingsBinding((LinearLayout) rootView, tvTitle, tvIntroduction, btnCancel, btnSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
