package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The flights screen's four pages, in the order of its tabs: domestic departures and arrivals, then
 * international departures and arrivals. Each lists the database node flights/TYPE.
 */
public class FlightPagerAdapter extends FragmentPagerAdapter {

    public static final String[] TYPES = {"departureDom", "arrivalDom", "departureInt", "arrivalInt"};

    public FlightPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return FlightListFragment.newInstance(TYPES[position]);
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
