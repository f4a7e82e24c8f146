/*
 * Binds the fragment_flight_radar layout, whose root is a LinearLayout, to three typed children:
 * two text views and the map's FrameLayout container. inflate builds the tree and calls bind. bind
 * looks up radar_info_text, radar_unavailable_text and radar_map_container in that order, and
 * throws on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_flight_radar layout: the flight's position and the map's container.
 */
public final class FragmentFlightRadarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two TextViews share a type, so the constructor's first two child arguments must stay in
   * this order or the texts would be swapped without a compile error.
   */
  @NonNull
  public final TextView radarInfoText;

  @NonNull
  public final TextView radarUnavailableText;

  @NonNull
  public final FrameLayout radarMapContainer;

  public FragmentFlightRadarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView radarInfoText,
      @NonNull TextView radarUnavailableText,
      @NonNull FrameLayout radarMapContainer) {
    this.rootView = rootView;
    this.radarInfoText = radarInfoText;
    this.radarUnavailableText = radarUnavailableText;
    this.radarMapContainer = radarMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, then adds the root to parent only when asked. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static FragmentFlightRadarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.radar_info_text;
      TextView radarInfoText = ViewBindings.findChildViewById(rootView, id);
      if (radarInfoText == null) {
        break missingId;
      }

      id = R.id.radar_unavailable_text;
      TextView radarUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (radarUnavailableText == null) {
        break missingId;
      }

      id = R.id.radar_map_container;
      FrameLayout radarMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (radarMapContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the three
      // lookups have succeeded.
      return new FragmentFlightRadarBinding((LinearLayout) rootView,
          radarInfoText,
          radarUnavailableText,
          radarMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
