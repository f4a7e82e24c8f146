/*
 * Serializable passenger name, first name and surname, either possibly null.
 */
package com.selradex.isg.response

class BaggagePax(val firstName: String? = null, val surname: String? = null) : java.io.Serializable
