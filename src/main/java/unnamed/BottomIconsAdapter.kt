/*
 * Routes bottom home icon taps: an action starting with "http" opens through UrlOpener, any other
 * goes to HomeFragment.openPage, and a null action is ignored.
 */
package unnamed

import com.selradex.isg.response.HomeItem

class BottomIconsAdapter(list: ArrayList<HomeItem>?, private val fragment: HomeFragment): BottomIconListAdapter(list) {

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
