package com.selradex.isg.response

/** A text in Turkish and English. */
class MessageModel(val tr: String? = null, val en: String? = null)
