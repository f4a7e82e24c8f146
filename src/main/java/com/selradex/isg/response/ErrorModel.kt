package com.selradex.isg.response

/** An error answer of the backend: {"message": {"tr": .., "en": ..}}. */
class ErrorModel(val message: MessageModel? = null)
