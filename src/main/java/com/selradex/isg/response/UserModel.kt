/*
 * Mutable profile fields set after construction; strings start null and every consent flag false.
 */
package com.selradex.isg.response

/** The signed-in user's profile. */
class UserModel {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var acceptedKVKK: Boolean = false
    var acceptedTerms: Boolean = false
    var receivePromotionalContent: Boolean = false
}
