/*
 * A flag plus optional card digits: the first six and the last two.
 */
package com.selradex.isg.response

class BKMUserCheck(val isUserval: Boolean = false, val cardInfo: CardInfo? = null) {
    class CardInfo(val first6: String? = null, val last2: String? = null)
}
