package com.selradex.isg.response

/** The captcha typed from the login image, to have the SMS code sent. */
class LoginCaptchaRequest(val captcha: String)
