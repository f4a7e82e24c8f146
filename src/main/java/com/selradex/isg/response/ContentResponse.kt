package com.selradex.isg.response

/** The home page: the icons at its top and bottom. */
class ContentResponse(
    val homePageTopIcons: List<HomeItem>? = null,
    val homePageBottomIcons: ArrayList<HomeItem>? = null
)
