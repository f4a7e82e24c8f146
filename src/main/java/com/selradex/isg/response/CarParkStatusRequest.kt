/*
 * Request body carrying the locale the car park status is asked in.
 */
package com.selradex.isg.response

class CarParkStatusRequest(val locale: String)
