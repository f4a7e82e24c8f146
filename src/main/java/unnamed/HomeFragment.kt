/*
 * Shows the home screen and turns icon actions into navigation. onCreateView inflates the binding,
 * onViewCreated fills the top and bottom icon lists from ContentStore, and the icon adapters call
 * back into openPage. onResume resets the toolbar and asks rioManager for the car park status each
 * time the screen returns. openPage maps an action string to an activity, a fragment, an external
 * page, or, for "freewifi", a coroutine that reads an IP and sends it to a time update service
 * behind a loading dialog. binding is non-null only between onCreateView and onDestroyView, so the
 * asynchronous callbacks read it with a null check.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.selradex.isg.MainActivity
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.CarParkStatusResponse
import com.selradex.isg.ui.baggage.ACBaggage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment() {

    private var binding: HomeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val boundBinding: HomeBinding
        get() = binding!!

    override fun getContentView(): View {
        return boundBinding.root
    }

    override fun getMenuResId(): Int {
        return 0
    }

    /**
     * The cast throws if the fragment is detached or its host is not a MainActivity.
     */
    override fun setActivityTitle(title: String) {
        (activity as MainActivity).setToolbarTitle(title)
    }

    /**
     * Passes rioManager two callbacks: on success the status row is shown and the circle is
     * coloured, and on failure the row is hidden.
     */
    fun fetchCarParkStatus() {
        MainApplication.rioManager.getCarParkStatus(
            { response: CarParkStatusResponse? ->
                // The answer can come after the view is gone; then there is no row to update.
                binding?.let {
                    // The row may be missing from the inflated layout, so it is checked before
                    // use.
                    if (it.llStatus != null) {
                        it.llStatus.visibility = View.VISIBLE
                    }

                    // The text and colour change only when both views exist, and the text may be
                    // set to null.
                    it.carParkStatusText?.let { statusText -> it.carParkCircle?.let { circle ->
                        statusText.text = response?.carParkStatus

                        // Each colour accepts two spellings of the same state. Any other value,
                        // including null, leaves the circle's previous background in place.
                        when (response?.carParkStatus) {
                            "BUSY", "YOGUN" -> {
                                circle.setBackgroundResource(R.drawable.circle_orange)
                            }
                            "DOLU", "FULL" -> {
                                circle.setBackgroundResource(R.drawable.circle_red)
                            }
                            "UYGUN", "AVAILABLE" -> {
                                circle.setBackgroundResource(R.drawable.circle_green)
                            }
                        }
                    }}
                }

            }, {
                // On failure the status row is hidden rather than showing stale data.
                binding?.let {
                    if (it.llStatus != null) {
                        it.llStatus.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * TextUtils.equals lets a null action match nothing, so a null or unknown action does nothing.
     */
    fun openPage(action: String?) {
        if (TextUtils.equals(action, "baggageinquiry")) {
            startActivity(Intent(requireActivity(), ACBaggage::class.java))
        } else if (TextUtils.equals(action, "flights")) {
            openFragment(FlightsFragment.newInstance())
        } else if (TextUtils.equals(action, "onlinecheckin")) {
            openFragment(OnlineCheckinFragment.newInstance())
        } else if (TextUtils.equals(action, "fasttrack")) {
            UrlOpener.open(requireActivity(), getString(R.string.premium_services_url))
        } else if (TextUtils.equals(action, "dutyfree")) {
            UrlOpener.open(requireActivity(), "https://airport-outlet.example/en/")
        } else if (TextUtils.equals(action, "shopandsaw")) {
            UrlOpener.open(requireActivity(), "https://www.retail.example")
        } else if (TextUtils.equals(action, "freewifi")) {
            // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle. The
            // anonymous element acts as the coroutine's exception handler: any exception thrown by
            // the calls below dismisses the dialog and shows the error alert instead.
            lifecycleScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    loadingDialog?.dismiss()
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.wifi_connect_error_title)
                        .setIcon(R.drawable.ic_error)
                        .setMessage(getString(R.string.wifi_connect_error_desc))
                        .setCancelable(true)
                        .create()
                        .show()
                }
            }) {
                // The dialog exists only after onViewCreated. It is shown only when not already
                // showing, so a repeated tap does not show it twice.
                loadingDialog?.let {
                    if (!it.isShowing) { it.show() }
                }

                // Reads the device IP; for addresses with this prefix the IP is taken from the dynamic IP page instead
                val response = withContext(Dispatchers.IO) {
                    val ipResponse = MainApplication.wifiService.getIp()
                    val ip = ipResponse.body()
                    // A null body or one without the prefix keeps the first response. A body that
                    // starts with the prefix becomes the host of a second request on port 81, and
                    // that second response is used instead.
                    if (ip == null || !ip.startsWith("203.0.113")) {
                        ipResponse
                    } else {
                        MainApplication.wifiService
                                .getDynamicIp("http://" + ip + ":81/ust_ip.ptl")
                    }
                }

                // If the chosen response failed, the error alert is shown and timeUpdate is never
                // called.
                if (!response.isSuccessful) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.wifi_connect_error_title)
                        .setIcon(R.drawable.ic_error)
                        .setMessage(getString(R.string.wifi_connect_error_desc))
                        .setCancelable(true)
                        .create()
                        .show()
                } else {
                    val timeUpdateResponse = withContext(Dispatchers.IO) {
                        // The body is passed on as is, even if it is null.
                        MainApplication.wifiSpotService.timeUpdate(response.body())
                    }

                    if (timeUpdateResponse.isSuccessful) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.wifi_connect_success_title)
                            .setIcon(R.drawable.ic_success)
                            .setMessage(getString(R.string.wifi_connect_success_desc))
                            .setCancelable(true)
                            .create()
                            .show()
                    } else {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.wifi_connect_error_title)
                            .setIcon(R.drawable.ic_error)
                            .setMessage(getString(R.string.wifi_connect_error_desc))
                            .setCancelable(true)
                            .create()
                            .show()
                    }
                }

                // This is reached on both success and failure results. When an exception is thrown
                // this line is skipped, so the handler dismisses the dialog instead.
                loadingDialog?.dismiss()
            }
        } else if (TextUtils.equals(action, "carpark")) {
            // Titles and URLs are parallel arrays read at the same index. carParkIndex 2 takes the
            // third title and the third URL, so both arrays must have at least three entries.
            val list = resources.getStringArray(R.array.explore_isg_titles)
            val urls = resources.getStringArray(R.array.explore_isg_urls)

            val title = list[carParkIndex]
            setActivityTitle(title)
            val url = urls[carParkIndex]
            // The second argument is true only when the URL contains ".aspx".
            openFragment(WebFragment.newInstance(url, url.contains(".aspx")))

        } else if (TextUtils.equals(action, "airportinfo")) {
            openFragment(AirportInfoFragment.newInstance())
        } else if (TextUtils.equals(action, "covidtest")) {
            UrlOpener.open(requireActivity(), getString(R.string.coronavirus_url))
        } else if (TextUtils.equals(action, "restroom")) {
            UrlOpener.open(requireActivity(), getString(R.string.resting_room_url))
        } else if (TextUtils.equals(action, "flightdestination")) {
            openFragment(FlightDestinationFragment.newInstance())
        } else if (TextUtils.equals(action, "lostbaggage")) {
            val list = resources.getStringArray(R.array.explore_isg_titles)
            val urls = resources.getStringArray(R.array.explore_isg_urls)

            val title = list[lostBaggageIndex]
            setActivityTitle(title)
            val url = urls[lostBaggageIndex]
            openFragment(WebFragment.newInstance(url, url.contains(".aspx")))

        } else if (TextUtils.equals(action, "wayfinding")) {
            openFragment(WebFragment.newInstance(getString(R.string.navigation_url), false))
        } else if (TextUtils.equals(action, "carparkpurchase")) {
            (activity as MainActivity).openParkingPayment()
        }
    }

    /**
     * Created in onViewCreated; until then it is null, and every use is null-safe.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Fixed positions shared by both string arrays used in openPage.
     */
    val carParkIndex = 2
    val lostBaggageIndex = 6

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set before super.onCreateView so that getContentView, which reads
        // boundBinding, does not throw if it is called from there.
        binding = HomeBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the dead view; pending callbacks then find null
        // and skip their updates.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        getMainActivity().resetToolbar()
        // The status is fetched again on every resume, not only on the first creation.
        fetchCarParkStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingDialog = LoadingDialog(requireContext())

        // The content may be null, in which case both adapters receive null lists.
        val topItems = ContentStore.getContent()?.homePageTopIcons
        val bottomItems = ContentStore.getContent()?.homePageBottomIcons

        // Each adapter keeps the fragment so that taps can reach openPage.
        boundBinding.topIcons.adapter = TopIconsAdapter(topItems, this)
        boundBinding.bottomIcons.adapter = BottomIconsAdapter(bottomItems, this)
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
