package com.selradex.isg.network

import android.util.Log

/** The client's log: each try of a call, its waits and its failures. */
object Logger {
    val instance get() = this

    fun log(message: String) {
        Log.d("Rio", message)
    }
}
