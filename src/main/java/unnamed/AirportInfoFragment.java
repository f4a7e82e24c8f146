/*
 * Sets up the about screen: each tapped item either opens the dialer, opens its address through
 * UrlOpener, or shows a page in the app through a WebFragment. The binding exists from
 * onCreateView to onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selradex.isg.R;

/**
 * The airport's information (fragment_about_us): its description, central phone (tap to dial),
 * web site and social pages (in the browser), the cookie policy and mobile terms (web pages in the
 * app), the rating and developer links.
 */
public class AirportInfoFragment extends BaseFragment {

    private AboutUsBinding binding;

    public static AirportInfoFragment newInstance() {
        return new AirportInfoFragment();
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return R.string.airport_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before super, which returns the content view that getContentView reads from
        // this binding.
        binding = AboutUsBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spaces are stripped from the phone string, so "1 23 4" becomes tel:1234; ACTION_DIAL
        // only fills in the number, the user still places the call.
        binding.tvAboutUsCentralPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:" + getString(R.string.about_us_central_phone).replace(" ", "")))));
        browse(binding.tvAboutUsIsgWeb, R.string.about_us_web);
        browse(binding.ivAboutUsFacebook, R.string.facebook_url);
        browse(binding.ivAboutUsTwitter, R.string.twitter_url);
        browse(binding.tvAboutUsRating, R.string.rating_url);
        browse(binding.tvAboutUsRetterLink, R.string.retter_url);
        binding.lyCookiePolicy.setOnClickListener(v ->
            openFragment(WebFragment.newInstance(getString(R.string.cookie_policy_url), false)));
        binding.lyMobilTerms.setOnClickListener(v ->
            openFragment(WebFragment.newInstance(getString(R.string.mobile_terms_url), false)));
    }

    private void browse(View view, int urlRes) {
        // The address is read when tapped, and requireActivity throws if the fragment has lost its
        // activity by then.
        view.setOnClickListener(v -> UrlOpener.open(requireActivity(), getString(urlRes)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views after its view is gone.
        binding = null;
    }
}
