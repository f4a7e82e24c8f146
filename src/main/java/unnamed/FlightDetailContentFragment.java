/*
 * Shows one flight's details. The Flight stored in the arguments bundle is read when the view is
 * created and written into the binding's views, and the same step wires gate navigation, the
 * favorite toggle, the airline and premium links, and a weather request. Two Firebase listeners
 * adjust the radar button: one enables it when a location for the flight id arrives, the other
 * hides it when the radar setting is false. The binding exists only from onCreateView to
 * onDestroyView, so the weather callback checks for null. While resumed, an airplane image loops
 * across a track in a direction chosen by arrival or departure.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.network.response.MyFlight;
import com.selradex.isg.response.Flight;
import com.selradex.isg.response.GetWeatherResponse;

import java.util.List;

import kotlin.Unit;

public class FlightDetailContentFragment extends BaseFragment {
  /**
   * newInstance stores the flight under this key and bindFlight reads it back.
   */
  public static final String BUNDLE_FLIGHT_KEY = "BUNDLE_FLIGHT";
  /**
   * The flight travels as a Serializable in the arguments bundle and is read back when the view is
   * created.
   */
  public static FlightDetailContentFragment newInstance(Flight flight) {
    Bundle args = new Bundle();
    args.putSerializable(BUNDLE_FLIGHT_KEY, flight);
    FlightDetailContentFragment instance = new FlightDetailContentFragment();
    instance.setArguments(args);
    return instance;
  }

  public Flight flight;
  /**
   * Set by bindFlight; showArrivalViews, animateAirplane and onResume all read it, so they depend
   * on bindFlight having run first.
   */
  public FlightDirection direction;

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  public FragmentFlightDetailBinding binding = null;
  /** Holds the airplane loop's next pass. */
  private final Handler airplaneHandler = new Handler();

  private void bindFlight() {
    flight = (Flight) getArguments().getSerializable(BUNDLE_FLIGHT_KEY);
    // Any type beginning with a lowercase "a" counts as an arrival; every other value, including
    // an empty string, counts as a departure.
    direction = flight.type.startsWith("a") ? FlightDirection.ARRIVAL : FlightDirection.DEPARTURE;
    // The label changes only for a departed departure or a landed arrival; otherwise the layout's
    // own text stays.
    if (direction == FlightDirection.DEPARTURE && "DEPARTED".equals(flight.descEn)) {
      binding.estimatedTimeLabel.setText(R.string.departed);
    } else if (direction == FlightDirection.ARRIVAL && "LANDED".equals(flight.descEn)) {
      binding.estimatedTimeLabel.setText(R.string.landed);
    }
    binding.routeText.setText(flight.getRoute());
    binding.airlineText.setText(String.format("%s - %s", flight.getAirline(), flight.aircraft));
    binding.flightCodeText.setText(flight.code);
    binding.statusText.setText(flight.getStatus());
    binding.scheduledTimeText.setText(flight.getScheduledHour());
    binding.estimatedTimeText.setText(flight.getEstimatedHour());
    binding.gateText.setText(flight.gate);
    binding.counterText.setText(flight.counter);
    // Multiplying by 1000L does the arithmetic in long, so a value such as 1,700,000,000 becomes
    // 1,700,000,000,000 instead of wrapping as an int product would.
    binding.dateText.setText(new DateFormatter(flight.timeScheduled * 1000L).formatDate());

    // TextUtils.isEmpty treats null and "" alike, so the navigation button appears only when there
    // is a gate to put into the URL.
    if (TextUtils.isEmpty(flight.gate)) {
      binding.gateNavigationButton.setVisibility(View.GONE);
    } else {
      binding.gateNavigationButton.setVisibility(View.VISIBLE);
      binding.gateNavigationButton.setOnClickListener(v -> onNavigateClicked(v));
    }
    showArrivalViews();
    // The toggle is pre-checked when a saved flight has the same type and id; this happens before
    // the listener is attached, so the setChecked call does not trigger onFavoriteChanged and save
    // the flight again.
    List<MyFlight> datas = MainApplication.getDataHelper().getMyFlights();
    for (MyFlight data : datas) {
      if (data.flightType.equals(flight.type) && data.flightId.equals(flight.id)) {
        binding.favoriteToggle.setChecked(true);
        break;
      }
    }
    binding.favoriteToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onFavoriteChanged(buttonView, isChecked));

    // Stores each non-null location on flight so the radar screen receives it, and enables the
    // radar button only once such a location has arrived.
    addValueListener(getFirebase().child("/locs/" + flight.id), new ValueEventListener() {
      @Override public void onDataChange(DataSnapshot dataSnapshot) {
        Flight.Location location = dataSnapshot.getValue(Flight.Location.class);
        if (location != null) {
          flight.location = location;
          binding.radarButton.setEnabled(true);
        }
      }

      @Override public void onCancelled(FirebaseError firebaseError) {
        Log.e("", "");
      }
    });

    // Only an explicit false hides the radar button; a missing value (null) or true leaves it as
    // it is.
    addValueListener(getFirebase().child("settings/radar"), new ValueEventListener() {
      @Override public void onDataChange(DataSnapshot dataSnapshot) {
        Boolean radarEnabled = dataSnapshot.getValue(Boolean.class);
        if (radarEnabled != null && !radarEnabled) {
          binding.radarButton.setVisibility(View.GONE);
        }
      }

      @Override public void onCancelled(FirebaseError firebaseError) {

      }
    });

    binding.premiumServicesButton.setOnClickListener(v -> onPremiumClicked(v));
    // Exact, case-sensitive matches on three airline names; for any other airline the button keeps
    // the visibility the layout gives it.
    if (TextUtils.equals(flight.getAirline(), "ANADOLUJET")) {
      binding.airlineButton.setVisibility(View.VISIBLE);
      binding.airlineButton.setOnClickListener(v -> onAnadoluClicked(v));
    } else if (TextUtils.equals(flight.getAirline(), "PEGASUS")) {
      binding.airlineButton.setVisibility(View.VISIBLE);
      binding.airlineButton.setOnClickListener(v -> onPegasusClicked(v));
    } else if (TextUtils.equals(flight.getAirline(), "QATAR")) {
      binding.airlineButton.setVisibility(View.VISIBLE);
      binding.airlineButton.setOnClickListener(v -> onQatarClicked(v));
    }
    // Any exception while starting the weather request is printed and swallowed, so it cannot
    // abort view creation.
    try {
      loadWeather(flight.getRoute());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * For arrivals, the departure-only header, divider and info are hidden and the baggage carousel
   * row is shown instead; departures keep the layout defaults.
   */
  public final void showArrivalViews() {
    if (direction == FlightDirection.ARRIVAL) {
      binding.departureHeader.setVisibility(View.GONE);
      binding.departureDivider.setVisibility(View.GONE);
      binding.departureInfo.setVisibility(View.GONE);
      binding.carouselLayout.setVisibility(View.VISIBLE);
      binding.carouselText.setText(flight.Carousel);
    }
  }

  /**
   * Departures move left to right and arrivals right to left, and each end is offset by half the
   * plane's width using integer division. For example, with a 400-wide track and an 80-wide plane,
   * a departure runs from -40 to 360. The plane grows in over 800 ms while it crosses the track in
   * 2500 ms, then shrinks out, and the method reposts itself for the next pass.
   */
  public final void animateAirplane() {
    // Once isInactive reports true, no further pass is posted, which ends the loop.
    if (isInactive()) {
      return;
    }
    float startX;
    float endX;
    if (direction == FlightDirection.DEPARTURE) {
      startX = - binding.airplaneImage.getWidth() / 2;
      endX = binding.animationTrack.getWidth() - binding.airplaneImage.getWidth() / 2;
    } else {
      startX = binding.animationTrack.getWidth() - binding.airplaneImage.getWidth() / 2;
      endX = - binding.airplaneImage.getWidth() / 2;
    }

    binding.airplaneImage.setX(startX);
    // Starting at zero scale lets the first set grow the plane in from nothing.
    binding.airplaneImage.setScaleX(0);
    binding.airplaneImage.setScaleY(0);
    binding.airplaneImage.setVisibility(View.VISIBLE);

    // First part
    AnimatorSet first = new AnimatorSet();
    AnimatorSet second = new AnimatorSet();

    long scaleDuration = 800;
    long translateDuration = 2500;

    first.playTogether(
        ObjectAnimator.ofFloat(binding.airplaneImage, View.SCALE_X, 1).setDuration(scaleDuration),
        ObjectAnimator.ofFloat(binding.airplaneImage, View.SCALE_Y, 1).setDuration(scaleDuration),
        ObjectAnimator.ofFloat(binding.airplaneImage, View.TRANSLATION_X, endX).setDuration(translateDuration)
    );
    second.playTogether(
        ObjectAnimator.ofFloat(binding.airplaneImage, View.SCALE_X, 0).setDuration(scaleDuration),
        ObjectAnimator.ofFloat(binding.airplaneImage, View.SCALE_Y, 0).setDuration(scaleDuration)
    );
    // The delay is 800 + 900 = 1700 ms, so shrinking runs from 1700 to 2500 ms and ends as the
    // translation finishes.
    second.setStartDelay(scaleDuration + 900);

    first.start();
    second.start();

    // Posting after the translation time makes each pass start as the previous one ends; onResume
    // clears any pending post so that only one loop runs.
    airplaneHandler.postDelayed(new Runnable() {
      @Override public void run() {
        animateAirplane();
      }
    }, translateDuration);
  }

  @Override public int getLayoutResId() {
    // Zero here: the view comes from the binding inflated in onCreateView and returned by
    // getContentView.
    return 0;
  }

  @Override public View getContentView() {
    return binding.getRoot();
  }

  public final void onAnadoluClicked(View view) {
    openUrl(getString(R.string.anadolu_url));
  }

  public final void onPegasusClicked(View view) {
    openUrl(getString(R.string.pegasus_url));
  }

  public final void onQatarClicked(View view) {
    openUrl(getString(R.string.qatar_url));
  }

  /**
   * Every link button goes through here and opens the URL in whichever app handles ACTION_VIEW.
   */
  public void openUrl(String url) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public final void onPremiumClicked(View view) {
    openUrl(getString(R.string.premium_services_url));
  }

  /**
   * Returns Unit.INSTANCE so the lambda in loadWeather produces a Kotlin Unit value. The icon is
   * loaded only when its URL is non-empty, and the weather row becomes visible only after its
   * texts are set.
   */
  public final Unit onWeatherLoaded(GetWeatherResponse weatherResponse) {
    // The weather can arrive after the view is gone.
    if (binding == null) {
      return Unit.INSTANCE;
    }
    if (!TextUtils.isEmpty(weatherResponse.getIcon())) {
      Glide.with(this).load(weatherResponse.getIcon()).apply(ImageRequestOptions.create()).into(binding.weatherIcon);
    }
    binding.weatherDayText.setText(weatherResponse.getDay());
    // For example, a temp of 21 and a condition of "Sunny" give "21 C° Sunny".
    binding.weatherConditionText.setText(weatherResponse.getTemp() + " C\u00b0 " + weatherResponse.getCondition());
    binding.weatherLayout.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }

  /**
   * Failures are dropped; onWeatherLoaded does not run, so this code never makes the weather row
   * visible.
   */
  public static Unit onWeatherError(Throwable error) {
    return Unit.INSTANCE;
  }

  /**
   * The route string is the weather query; the outcome comes back through one of the two
   * callbacks.
   */
  public final void loadWeather(String route) {
    MainApplication.getApiClient().getWeather(route,
        response -> onWeatherLoaded(response),
        error -> onWeatherError(error));
  }

  /**
   * Opens the radar screen with the flight, which carries any location stored by the /locs
   * listener.
   */
  private void onFlightClicked(View view) {
    openFragment(FlightRadarFragment.newInstance(flight));
  }

  /**
   * Each toggle change writes straight to the saved-flights store, adding the flight on check and
   * removing it on uncheck.
   */
  public final void onFavoriteChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      MainApplication.getDataHelper().addMyFlight(flight);
    } else {
      MainApplication.getDataHelper().removeMyFlight(flight);
    }
  }

  public final void onNavigateClicked(View view) {
    // The gate number is formatted into the navigation URL resource and opened in-app through
    // WebFragment instead of openUrl.
    openFragment(WebFragment.newInstance(getString(R.string.navigation_url_with_gate, flight.gate), false));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding must exist before super runs, because getContentView dereferences it.
    binding = FragmentFlightDetailBinding.inflate(inflater, container, false);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The views are filled before the base class's onViewCreated runs; the radar click listener is
    // attached afterwards.
    bindFlight();

    super.onViewCreated(view, savedInstanceState);
    binding.radarButton.setOnClickListener(v -> onFlightClicked(v));
  }

  @Override public void onResume() {
    super.onResume();
    // Arrivals use a different airplane drawable, set on each resume before the animation starts.
    if (direction == FlightDirection.ARRIVAL) {
      binding.airplaneImage.setImageResource(R.drawable.orange_airplane_2);
    }
    // Posting delays the start until the views have been laid out, so the widths used for
    // positions are real. A pass still pending from before a pause is dropped, so one loop runs.
    airplaneHandler.removeCallbacksAndMessages(null);
    binding.airplaneImage.post(new Runnable() {
      @Override public void run() {
        animateAirplane();
      }
    });
  }

  /**
   * binding is cleared last, after super, so a weather result that arrives later sees null and
   * returns.
   */
  @Override public void onDestroyView() {
    setActivityTitle(getString(R.string.flights));
    super.onDestroyView();
    binding = null;
  }

  /**
   * Derived from the flight type in bindFlight; it decides which rows are shown and which way the
   * airplane moves.
   */
  public enum FlightDirection {
    ARRIVAL, DEPARTURE
  }
}
