package com.selradex.isg.response

/** The personal data notice: its label, its checkbox text and the page that shows it in full. */
class GetKvkkTextResponse(val labelText: String? = null, val checkboxText: String? = null, val contentUrl: String? = null)
