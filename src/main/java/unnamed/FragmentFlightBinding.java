/*
 * Turns the fragment_flight layout into typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up content_view and then info_image
 * by id, and stops with an error at the first one it cannot find. The resulting object keeps the
 * root FrameLayout and both children in final fields, so callers reach them without further
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_flight layout: the flight detail shell, with the content's container.
 */
public final class FragmentFlightBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView infoImage;

  public FragmentFlightBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView,
      @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static FragmentFlightBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that failed. For
    // example, if content_view is found but info_image is absent, the error names info_image.
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      return new FragmentFlightBinding((FrameLayout) rootView,
          contentView,
          infoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
