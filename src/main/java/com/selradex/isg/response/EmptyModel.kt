package com.selradex.isg.response

/** An answer with no content. */
class EmptyModel
