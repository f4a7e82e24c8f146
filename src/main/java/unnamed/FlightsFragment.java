/*
 * Runs a flight screen with four parts. A pager of four flight pages is kept in step both ways
 * with a row of four tab views. A search field sends its text on the default EventBus, and a label
 * shows the last update time from a Firebase value. A banner carousel, loaded from the API client,
 * steps itself forward on a Handler. onViewCreated creates the Handler before starting that loop
 * and wiring the views, and onDestroyView removes the loop, nulls the Handler and then nulls the
 * binding.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.BannerResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;

public class FlightsFragment extends BaseFragment {

    /**
     * Stays null until onBannersLoaded runs; until then each auto-scroll step throws on it, and
     * the catch swallows that while the finally keeps the loop going.
     */
    public BannerAdapter bannerAdapter;
    /**
     * Holds the last requested visibility so a menu built after a NavigationVisibilityEvent still
     * applies it.
     */
    public boolean menuVisible = true;
    public MenuItem navigationItem;

    /**
     * Milliseconds between automatic banner steps; after any banner page selection the next step
     * waits twice this, 10000 ms by default.
     */
    public int slideDelay = 5000;
    public FragmentFlightsBinding binding = null;
    public Handler handler;
    /**
     * Counter for the auto-scroll only; the page-change callback below does not update it.
     */
    public int currentPage = 0;

    // Moves the banner pager one page forward and schedules itself again
    public Runnable autoScrollTask = new Runnable() {
        public void run() {
            try {
                currentPage++;
                // Wraps back to the first banner once the index reaches the item count, e.g. with
                // 3 banners the pages go 1, 2, then 3 becomes 0; an index that ran past the count
                // while no banners were loaded wraps too.
                if (bannerAdapter.getItemCount() <= currentPage) {
                    currentPage = 0;
                }
                binding.bannerPager.setCurrentItem(currentPage);
            } catch (Exception ignored) {

            } finally {
                // Reposting in finally keeps the loop alive even when the step above threw.
                handler.postDelayed(this, slideDelay);
            }

        }
    };
    public TabHolder[] tabs;

    public static FlightsFragment newInstance() {
        FlightsFragment fragment = new FlightsFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContentView returns this binding's root, which stays valid until onDestroyView clears
        // it.
        binding = FragmentFlightsBinding.inflate(inflater, container, false);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before startAutoScroll, whose first run posts on it; the no-argument
        // constructor binds it to the current thread's looper.
        handler = new Handler();
        // The first step runs at once, before setupViews has requested any banners, so the counter
        // already reads 1 by the time banners arrive.
        startAutoScroll();
        setupViews();
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_flights, menu);

        navigationItem = menu.findItem(R.id.flights_navigation);
        navigationItem.setVisible(menuVisible);
    }

    @RequiresApi(19)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including ones not matched here.
        if (item.getItemId() == R.id.flights_navigation) {
            String navUrl = getString(R.string.navigation_url);

            openFragment(WebFragment.newInstance(navUrl, false));
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        getMainActivity().onFragmentResumed();
    }

    @Override
    public void onDestroyView() {
        // Stopped before super and before binding is nulled so no pending step runs against a
        // destroyed view.
        stopAutoScroll();
        super.onDestroyView();
        // Banner callbacks arriving after this see null and skip their view work.
        binding = null;
    }

    private void setupViews() {
        // The child fragment manager ties the flight pages to this fragment's lifecycle.
        FlightPagerAdapter adapter = new FlightPagerAdapter(getChildFragmentManager());
        binding.flightsPager.setAdapter(adapter);
        binding.flightsPager.setCurrentItem(0);
        // With a limit of 3 on each side, all four pages stay alive whichever one is shown.
        binding.flightsPager.setOffscreenPageLimit(3);

        // Array index equals pager position; each holder wires its tap to selectTab with that same
        // index.
        tabs = new TabHolder[4];
        tabs[0] = new TabHolder(binding.firstDepartureTab, R.string.departure, R.drawable.up_arrow, 0);
        tabs[1] = new TabHolder(binding.firstArrivalTab, R.string.arrival, R.drawable.down_arrow, 1);
        tabs[2] = new TabHolder(binding.secondDepartureTab, R.string.departure, R.drawable.up_arrow, 2);
        tabs[3] = new TabHolder(binding.secondArrivalTab, R.string.arrival, R.drawable.down_arrow, 3);

        // Set before the listener is attached so tab 0 starts highlighted.
        selectTab(0);
        binding.flightsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight following swipes, not only taps.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged (int state){
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int count, int after) {
                // The clear button appears only while there is text.
                if (text.length() == 0) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }

                // Posts the whole current text on every change, including the empty string after a
                // clear.
                EventBus.getDefault().post(new SearchTextEvent(text.toString()));
            }
        });

        binding.clearButton.setOnClickListener(this::onClearClick);

        // The stored value is in seconds; multiplying by 1000 gives milliseconds, e.g. 1700000000
        // becomes 1700000000000.
        addValueListener(getFirebase().child("sawTs"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Long time = snapshot.getValue(Long.class);

                DateFormatter formatter = new DateFormatter(time * 1000L);

                binding.lastUpdateText.setText(getString(R.string.last_update_arg, formatter.format()));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        binding.contactButton.setOnClickListener(this::onContactClick);

        // Both callbacks return Unit so they fit the client's Kotlin function types.
        MainApplication.getApiClient().getBanners(this::onBannersLoaded, this::onBannersFailed);


        binding.bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);

                // Dropping the pending step and reposting at double delay gives a freshly selected
                // banner 10000 ms before the next automatic move.
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, slideDelay * 2);
            }
        });
    }

    /**
     * Highlights exactly one tab for positions 0 to 3, then smooth-scrolls the pager; tab taps and
     * page selections both call it.
     */
    public final void selectTab(int position) {
        tabs[0].setSelectedState(position == 0);
        tabs[1].setSelectedState(position == 1);
        tabs[2].setSelectedState(position == 2);
        tabs[3].setSelectedState(position == 3);

        binding.flightsPager.setCurrentItem(position, true);
    }

    @Subscribe
    public void onEvent(NavigationVisibilityEvent event) {
        menuVisible = event.visible;
        // The item is set from the stored flag so both this event and a later menu rebuild agree.
        navigationItem.setVisible(menuVisible);
    }

    public void startAutoScroll() {
        // Runs the step directly rather than posting it, so the first move happens immediately and
        // the task then reschedules itself.
        autoScrollTask.run();
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);

        // A fresh Handler is created in the next onViewCreated.
        handler = null;
    }

    public final void onClearClick(View v) {
        // Setting empty text fires onTextChanged, which hides the clear button and posts an empty
        // search.
        binding.searchInput.setText("");
    }

    private void onContactClick(View v) {
        openFragment(AirportInfoFragment.newInstance());
    }

    /**
     * The banners become the carousel's pages; a tap opens the banner's link in the browser.
     */
    public final Unit onBannersLoaded(BannerResponse response) {
        // A null banner list takes the same path as a failed request.
        if (response.getBanners() == null) {
            return onBannersFailed(null);
        }
        // The response can arrive after the view was destroyed; then no adapter is built.
        if (binding != null) {
            bannerAdapter = new BannerAdapter(requireContext(), response.getBanners()) {
                @Override
                public void onBannerClick(int position) {
                    String link = getBanners().get(position).getUrl();
                    // Banners with a null or empty URL ignore taps.
                    if (link != null && !link.isEmpty()) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                }
            };
            binding.bannerPager.setAdapter(bannerAdapter);
        }
        return Unit.INSTANCE;
    }

    /**
     * Without banners the carousel is hidden.
     */
    public final Unit onBannersFailed(Throwable error) {
        if (binding != null) {
            binding.bannerPager.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    /**
     * One tab: its title and icon, a tap shows its page, and the selected one is highlighted.
     */
    public class TabHolder {
        public final View view;
        public final TextView title;
        public final ImageView icon;

        /**
         * position is the pager index this tab selects when tapped.
         */
        public TabHolder(View view, @StringRes int titleRes, @DrawableRes int iconRes, int position) {
            this.view = view;
            title = view.findViewById(R.id.tab_title);
            icon = view.findViewById(R.id.tab_icon);
            title.setText(titleRes);
            icon.setImageResource(iconRes);
            view.setOnClickListener(v -> selectTab(position));
        }

        public void setSelectedState(boolean selected) {
            // The color is resolved on each call from the selected or unselected resource.
            int color = ContextCompat.getColor(view.getContext(),
                    selected ? R.color.flight_tab_selected : R.color.flight_tab_unselected);
            view.setSelected(selected);
            title.setTextColor(color);
            // SRC_IN paints the color over the icon's opaque pixels, keeping its shape.
            icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }
}
