/*
 * Binds the five views of the basic setting-item layout (arrow, icon, container, title and value)
 * by id. inflate places the layout into the given parent and then calls bind on that parent, so
 * getRoot is the parent. bind either returns a binding with every field non-null or throws naming
 * the first missing id.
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

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SettingItemBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the annotation alone does not stop null from Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and bind searches them from there.
    inflater.inflate(R.layout.uikit_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break points at the right view.
    int id;
    // Lookups happen in a fixed order, and the first null lookup leaves the block, so only one
    // missing id is ever reported.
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

      return new SettingItemBinding(rootView, arrow, icon, container, title, value);
    }
    // Only the break path gets here; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
