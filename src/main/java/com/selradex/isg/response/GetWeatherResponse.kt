/*
 * Weather answer: icon, day, temperature and condition, all as nullable strings.
 */
package com.selradex.isg.response

class GetWeatherResponse(val icon: String? = null, val day: String? = null, val temp: String? = null, val condition: String? = null)
