/*
 * Binds the fragment_flights layout to ten typed child views under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind resolves banner_pager, the search field, the
 * clear button, four tab views, flights_pager, the update text and the contact button in
 * declaration order. On the first miss it throws a NullPointerException naming that id. A
 * successful bind yields an object whose fields are all non-null and fixed for its lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_flights layout: banners, search box, the four tabs and their pager.
 */
public final class FragmentFlightsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ViewPager2, while flightsPager is the older ViewPager. The two classes have different
   * adapter APIs and cannot stand in for each other.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * Typed as EditText so its text can be read or cleared directly, while clearButton is a plain
   * View.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View clearButton;

  /**
   * The four tab fields are plain Views that differ only by id. The constructor takes them in
   * first-departure, first-arrival, second-departure, second-arrival order, and swapping two still
   * compiles.
   */
  @NonNull
  public final View firstDepartureTab;

  @NonNull
  public final View firstArrivalTab;

  @NonNull
  public final View secondDepartureTab;

  @NonNull
  public final View secondArrivalTab;

  @NonNull
  public final ViewPager flightsPager;

  @NonNull
  public final TextView lastUpdateText;

  @NonNull
  public final View contactButton;

  /**
   * Public and unchecked: it stores whatever views it receives, so only instances built through
   * bind are known to match the layout.
   */
  public FragmentFlightsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 bannerPager,
      @NonNull EditText searchInput,
      @NonNull View clearButton,
      @NonNull View firstDepartureTab,
      @NonNull View firstArrivalTab,
      @NonNull View secondDepartureTab,
      @NonNull View secondArrivalTab,
      @NonNull ViewPager flightsPager,
      @NonNull TextView lastUpdateText,
      @NonNull View contactButton) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.firstDepartureTab = firstDepartureTab;
    this.firstArrivalTab = firstArrivalTab;
    this.secondDepartureTab = secondDepartureTab;
    this.secondArrivalTab = secondArrivalTab;
    this.flightsPager = flightsPager;
    this.lastUpdateText = lastUpdateText;
    this.contactButton = contactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, which runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static FragmentFlightsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the message after the block names exactly the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.first_departure_tab;
      View firstDepartureTab = ViewBindings.findChildViewById(rootView, id);
      if (firstDepartureTab == null) {
        break missingId;
      }

      id = R.id.first_arrival_tab;
      View firstArrivalTab = ViewBindings.findChildViewById(rootView, id);
      if (firstArrivalTab == null) {
        break missingId;
      }

      id = R.id.second_departure_tab;
      View secondDepartureTab = ViewBindings.findChildViewById(rootView, id);
      if (secondDepartureTab == null) {
        break missingId;
      }

      id = R.id.second_arrival_tab;
      View secondArrivalTab = ViewBindings.findChildViewById(rootView, id);
      if (secondArrivalTab == null) {
        break missingId;
      }

      // The assignment casts to androidx ViewPager. If the layout uses another pager class under
      // this id, a ClassCastException is thrown instead of the missing-view error.
      id = R.id.flights_pager;
      ViewPager flightsPager = ViewBindings.findChildViewById(rootView, id);
      if (flightsPager == null) {
        break missingId;
      }

      id = R.id.last_update_text;
      TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.contact_button;
      View contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's outer view is
      // of another class.
      return new FragmentFlightsBinding((LinearLayout) rootView,
          bannerPager,
          searchInput,
          clearButton,
          firstDepartureTab,
          firstArrivalTab,
          secondDepartureTab,
          secondArrivalTab,
          flightsPager,
          lastUpdateText,
          contactButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
