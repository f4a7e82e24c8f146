/*
 * Routes top home icon taps: actions starting with "http" open through UrlOpener, other actions go
 * to HomeFragment.openPage, and null is ignored.
 */
package unnamed

import com.selradex.isg.response.HomeItem

class TopIconsAdapter(list: List<HomeItem>?, private val fragment: HomeFragment) : IconListAdapter(list) {

        override fun onItemClick(action: String?) {
            action?.let {
                if (it.startsWith("http")) {
                    UrlOpener.open(fragment.requireActivity(), it)
                } else {
                    fragment.openPage(it)
                }
            }
        }
}
