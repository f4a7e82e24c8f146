/*
 * Binds the fragment_home layout, a LinearLayout root, to a status row and two RecyclerViews. The
 * status row holds a LinearLayout container, a TextView and a plain View. inflate builds the tree
 * and calls bind. bind looks up ll_status, car_park_status_text, car_park_circle, top_icons and
 * bottom_icons in that order, and throws naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_home layout: the car park status row and the two icon lists.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView carParkStatusText;

  /**
   * A plain View, so only View methods such as background or visibility are available without a
   * cast.
   */
  @NonNull
  public final View carParkCircle;

  /**
   * topIcons and bottomIcons share the RecyclerView type and rely on constructor argument order to
   * stay distinct.
   */
  @NonNull
  public final RecyclerView topIcons;

  @NonNull
  public final RecyclerView bottomIcons;

  /**
   * Private, so instances only come from bind with all five children found.
   */
  private HomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatus,
      @NonNull TextView carParkStatusText, @NonNull View carParkCircle,
      @NonNull RecyclerView topIcons, @NonNull RecyclerView bottomIcons) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.carParkStatusText = carParkStatusText;
    this.carParkCircle = carParkCircle;
    this.topIcons = topIcons;
    this.bottomIcons = bottomIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id always tracks the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }
      id = R.id.car_park_status_text;
      TextView carParkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (carParkStatusText == null) {
        break missingId;
      }
      id = R.id.car_park_circle;
      View carParkCircle = ViewBindings.findChildViewById(rootView, id);
      if (carParkCircle == null) {
        break missingId;
      }
      id = R.id.top_icons;
      RecyclerView topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }
      id = R.id.bottom_icons;
      RecyclerView bottomIcons = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcons == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, and any other class throws ClassCastException here.
      return new HomeBinding((LinearLayout) rootView, llStatus, carParkStatusText, carParkCircle,
          topIcons, bottomIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
