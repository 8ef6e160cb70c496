/*
 * Looks up the seven views of the second setting-item layout by id, including the red dot and
 * subtitle that the simpler setting item does not have, and keeps them in final fields. inflate
 * attaches the layout directly to parent and binds parent, so parent becomes the root. bind stops
 * at the first id that is not found and throws with that id's name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.uikit.R;

public final class SettingItem2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SettingItem2Binding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull View redDot,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.container = container;
    this.redDot = redDot;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent from callers that ignore the annotation, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views into parent; the child views are
    // then found inside parent by bind.
    inflater.inflate(R.layout.uikit_setting_item_2, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingItem2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report which id failed.
    int id;
    // The lookups run in field order: arrow, icon, container, redDot, subtitle, title, value. A
    // break on the first missing view skips the rest.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.redDot;
      // redDot is typed as a plain View, so any widget with this id matches.
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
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

      id = R.id.tvValue;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new SettingItem2Binding(rootView, arrow, icon, container, redDot, subtitle, title,
          value);
    }
    // Reached only through a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
