/*
 * The bkmExpress part holds an optional token and ticket.
 */
package com.selradex.isg.response

class BKMTicketResponse(val bkmExpress: BkmExpress = BkmExpress()) {
    class BkmExpress(val token: String? = null, val ticket: String? = null)
}
