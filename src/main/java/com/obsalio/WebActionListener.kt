/*
 * Single-method callback that receives a triggered action string, which may be null.
 */
package com.obsalio

interface WebActionListener {
    fun onActionTriggered(action: String?)
}
