/*
 * Looks up the views of the error layout (an image, a message, a panel, a shimmer container and
 * its text) by id and holds them as fields. inflate adds the layout straight into the given parent
 * and then binds that parent, so getRoot returns the parent itself. bind throws as soon as one id
 * is not found, naming that id.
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

import com.smart.system.shimmer.ShimmerFrameLayout;
import com.smart.system.uikit.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView shimmerText;

  private ErrorViewBinding(@NonNull View rootView, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull LinearLayout errorPanel,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView shimmerText) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorPanel = errorPanel;
    this.shimmerContainer = shimmerContainer;
    this.shimmerText = shimmerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but Java callers can still pass null, so it fails here
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent rather than returned as a separate root, which is
    // why the parent is bound next.
    inflater.inflate(R.layout.uikit_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup leaves this labeled block early and skips the constructor.
    missingId: {
      id = R.id.errImage;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorPanel;
      LinearLayout errorPanel = rootView.findViewById(id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.shimmerCntr;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.tvShimmer;
      TextView shimmerText = rootView.findViewById(id);
      if (shimmerText == null) {
        break missingId;
      }

      return new ErrorViewBinding(rootView, errorImage, errorMessage, errorPanel, shimmerContainer,
          shimmerText);
    }
    // Turns the numeric id into its resource name for the error message; the views found before it
    // are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
