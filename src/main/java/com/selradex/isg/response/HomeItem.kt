package com.selradex.isg.response

/** A home icon: its image, its title and what it opens (a page name or an http address). */
class HomeItem(val icon: String? = null, val title: String? = null, val action: String? = null)
