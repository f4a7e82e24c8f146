/*
 * Request body carrying the id of one notification, which may be null.
 */
package com.selradex.isg.response

class NotificationRequest(val id: String?)
