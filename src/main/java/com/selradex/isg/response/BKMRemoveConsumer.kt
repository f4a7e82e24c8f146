/*
 * An answer holding only an optional message, null by default.
 */
package com.selradex.isg.response

class BKMRemoveConsumer(val message: MessageModel? = null)
