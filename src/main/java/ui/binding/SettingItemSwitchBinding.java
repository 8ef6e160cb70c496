/*
 * Binds the switch-style setting layout: a Switch, an icon, a subtitle and a title, found by id.
 * inflate adds the layout to parent and binds parent, so the binding's root is that parent. A
 * missing view makes bind throw with the name of the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.uikit.R;

public final class SettingItemSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SettingItemSwitchBinding(@NonNull View rootView, @NonNull Switch switchButton,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since callers may ignore the non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views end up inside parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.uikit_setting_item_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingItemSwitchBinding bind(@NonNull View rootView) {
    // Tracks the current id so the error path can name the view that failed.
    int id;
    // A break from any lookup jumps past the constructor to the error path below.
    missingId: {
      id = R.id.btnSwitch;
      Switch switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SettingItemSwitchBinding(rootView, switchButton, icon, subtitle, title);
    }
    // Reached only when a view was missing; it turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
