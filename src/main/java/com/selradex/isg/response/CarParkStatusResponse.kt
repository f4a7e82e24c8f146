package com.selradex.isg.response

/** How full the car park is: AVAILABLE/UYGUN, BUSY/YOGUN or FULL/DOLU. */
class CarParkStatusResponse(val carParkStatus: String? = null)
