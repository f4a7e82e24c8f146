/*
 * Shows the online check-in web page, whose address comes from a string resource.
 */
package unnamed;

import com.selradex.isg.R;

/**
 * The online check-in page, under its own title.
 */
public class OnlineCheckinFragment extends WebFragment {

    public static OnlineCheckinFragment newInstance() {
        return new OnlineCheckinFragment();
    }

    @Override
    public String getUrl() {
        return getString(R.string.online_checkin_url);
    }

    @Override
    public boolean isAspx() {
        // It reads the address again on each call; for example, an address ending in checkin.aspx
        // gives true.
        return getUrl().contains(".aspx");
    }

    @Override
    public int getTitleResId() {
        return R.string.online_checkin;
    }
}
