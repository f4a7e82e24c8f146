/*
 * Turns the fragment_flight_detail layout, whose root must be a ScrollView, into 26 typed
 * references to its child views. inflate creates the tree from the layout resource and passes the
 * root to bind. bind looks up each id in the same order as the fields are declared and keeps the
 * first missing id in a shared local. Only when every lookup succeeds does it call the
 * constructor, so an instance from bind or inflate never holds a null view. Callers read the
 * public final fields directly and keep the object only while the inflated tree is in use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_flight_detail layout: every field of one flight.
 */
public final class FragmentFlightDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, and the value getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for the
   * other View-typed fields: the three departure views, the gate, carousel and weather layouts,
   * and the three buttons.
   */
  @NonNull
  public final View animationTrack;

  @NonNull
  public final ImageView airplaneImage;

  @NonNull
  public final TextView flightCodeText;

  /**
   * Held as CompoundButton, so it carries a checked state that a plain View would not expose.
   */
  @NonNull
  public final CompoundButton favoriteToggle;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView airlineText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView scheduledTimeText;

  /**
   * A label separate from estimatedTimeText, so the label and the value can be shown or hidden on
   * their own.
   */
  @NonNull
  public final TextView estimatedTimeLabel;

  @NonNull
  public final TextView estimatedTimeText;

  @NonNull
  public final View departureHeader;

  @NonNull
  public final View departureDivider;

  @NonNull
  public final View departureInfo;

  @NonNull
  public final TextView gateText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View gateNavigationButton;

  @NonNull
  public final View carouselLayout;

  @NonNull
  public final TextView carouselText;

  @NonNull
  public final View weatherLayout;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherDayText;

  @NonNull
  public final TextView weatherConditionText;

  @NonNull
  public final View radarButton;

  @NonNull
  public final View premiumServicesButton;

  @NonNull
  public final View airlineButton;

  /**
   * Stores the arguments without any lookup or null check. Thirteen of them are TextViews, so two
   * swapped TextView arguments still compile but bind the wrong views. bind passes them in field
   * order.
   */
  public FragmentFlightDetailBinding(@NonNull ScrollView rootView,
      @NonNull View animationTrack,
      @NonNull ImageView airplaneImage,
      @NonNull TextView flightCodeText,
      @NonNull CompoundButton favoriteToggle,
      @NonNull TextView routeText,
      @NonNull TextView airlineText,
      @NonNull TextView statusText,
      @NonNull TextView dateText,
      @NonNull TextView scheduledTimeText,
      @NonNull TextView estimatedTimeLabel,
      @NonNull TextView estimatedTimeText,
      @NonNull View departureHeader,
      @NonNull View departureDivider,
      @NonNull View departureInfo,
      @NonNull TextView gateText,
      @NonNull TextView counterText,
      @NonNull View gateNavigationButton,
      @NonNull View carouselLayout,
      @NonNull TextView carouselText,
      @NonNull View weatherLayout,
      @NonNull ImageView weatherIcon,
      @NonNull TextView weatherDayText,
      @NonNull TextView weatherConditionText,
      @NonNull View radarButton,
      @NonNull View premiumServicesButton,
      @NonNull View airlineButton) {
    this.rootView = rootView;
    this.animationTrack = animationTrack;
    this.airplaneImage = airplaneImage;
    this.flightCodeText = flightCodeText;
    this.favoriteToggle = favoriteToggle;
    this.routeText = routeText;
    this.airlineText = airlineText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.scheduledTimeText = scheduledTimeText;
    this.estimatedTimeLabel = estimatedTimeLabel;
    this.estimatedTimeText = estimatedTimeText;
    this.departureHeader = departureHeader;
    this.departureDivider = departureDivider;
    this.departureInfo = departureInfo;
    this.gateText = gateText;
    this.counterText = counterText;
    this.gateNavigationButton = gateNavigationButton;
    this.carouselLayout = carouselLayout;
    this.carouselText = carouselText;
    this.weatherLayout = weatherLayout;
    this.weatherIcon = weatherIcon;
    this.weatherDayText = weatherDayText;
    this.weatherConditionText = weatherConditionText;
    this.radarButton = radarButton;
    this.premiumServicesButton = premiumServicesButton;
    this.airlineButton = airlineButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The attach happens
    // afterwards, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static FragmentFlightDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the code after the labelled block can name the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both status_text and
      // weather_icon are absent, only status_text is reported.
      id = R.id.animation_track;
      View animationTrack = ViewBindings.findChildViewById(rootView, id);
      if (animationTrack == null) {
        break missingId;
      }

      id = R.id.airplane_image;
      ImageView airplaneImage = ViewBindings.findChildViewById(rootView, id);
      if (airplaneImage == null) {
        break missingId;
      }

      id = R.id.flight_code_text;
      TextView flightCodeText = ViewBindings.findChildViewById(rootView, id);
      if (flightCodeText == null) {
        break missingId;
      }

      id = R.id.favorite_toggle;
      // The lookup returns a generic type, so the cast to CompoundButton happens at this
      // assignment. A view with this id of another class throws ClassCastException here, not the
      // missing-view error.
      CompoundButton favoriteToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToggle == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.airline_text;
      TextView airlineText = ViewBindings.findChildViewById(rootView, id);
      if (airlineText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.scheduled_time_text;
      TextView scheduledTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeText == null) {
        break missingId;
      }

      id = R.id.estimated_time_label;
      TextView estimatedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeLabel == null) {
        break missingId;
      }

      id = R.id.estimated_time_text;
      TextView estimatedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeText == null) {
        break missingId;
      }

      id = R.id.departure_header;
      View departureHeader = ViewBindings.findChildViewById(rootView, id);
      if (departureHeader == null) {
        break missingId;
      }

      id = R.id.departure_divider;
      View departureDivider = ViewBindings.findChildViewById(rootView, id);
      if (departureDivider == null) {
        break missingId;
      }

      id = R.id.departure_info;
      View departureInfo = ViewBindings.findChildViewById(rootView, id);
      if (departureInfo == null) {
        break missingId;
      }

      id = R.id.gate_text;
      TextView gateText = ViewBindings.findChildViewById(rootView, id);
      if (gateText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.gate_navigation_button;
      View gateNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (gateNavigationButton == null) {
        break missingId;
      }

      id = R.id.carousel_layout;
      View carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.carousel_text;
      TextView carouselText = ViewBindings.findChildViewById(rootView, id);
      if (carouselText == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      View weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_day_text;
      TextView weatherDayText = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayText == null) {
        break missingId;
      }

      id = R.id.weather_condition_text;
      TextView weatherConditionText = ViewBindings.findChildViewById(rootView, id);
      if (weatherConditionText == null) {
        break missingId;
      }

      id = R.id.radar_button;
      View radarButton = ViewBindings.findChildViewById(rootView, id);
      if (radarButton == null) {
        break missingId;
      }

      id = R.id.premium_services_button;
      View premiumServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumServicesButton == null) {
        break missingId;
      }

      id = R.id.airline_button;
      View airlineButton = ViewBindings.findChildViewById(rootView, id);
      if (airlineButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a tree whose root is any other class throws
      // ClassCastException after all the lookups have passed.
      return new FragmentFlightDetailBinding((ScrollView) rootView,
          animationTrack,
          airplaneImage,
          flightCodeText,
          favoriteToggle,
          routeText,
          airlineText,
          statusText,
          dateText,
          scheduledTimeText,
          estimatedTimeLabel,
          estimatedTimeText,
          departureHeader,
          departureDivider,
          departureInfo,
          gateText,
          counterText,
          gateNavigationButton,
          carouselLayout,
          carouselText,
          weatherLayout,
          weatherIcon,
          weatherDayText,
          weatherConditionText,
          radarButton,
          premiumServicesButton,
          airlineButton);
    }
    // getResourceName returns the id in package:type/entry form, so a missing airline_button
    // yields a message ending in id/airline_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
