package unnamed

import com.selradex.isg.response.HomeItem

/** The home screen's bottom row of icons: the same rows as the top ones. */
abstract class BottomIconListAdapter(list: ArrayList<HomeItem>?) : IconListAdapter(list)
